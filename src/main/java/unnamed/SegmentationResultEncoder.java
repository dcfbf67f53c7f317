/*
 * Holds one shared Encoder for zzps messages. Its static initializer runs a SchemaBuilder chain
 * over tags 1 and 2, describing each with the zzcc class, and hands the result to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzps;

public final class SegmentationResultEncoder implements Encoder {

    public final static SegmentationResultEncoder INSTANCE = new SegmentationResultEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zzps message = (zzps) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzcc> clazz = zzcc.class;
        zzcc tag1 = SchemaBuilder.startWrapped(1);
        // Each step calls thenWrapped with the current tag, the zzcc class and the tag again, and
        // nextWrapped then opens the given next number.
        zzcc tag2 = EncoderUtilsExt.nextWrapped(SchemaBuilder.thenWrapped(tag1, clazz, tag1), 2);
        Class<zzcc> clazz2 = zzcc.class;
        SchemaBuilder.build(SchemaBuilder.thenWrapped(tag2, clazz2, tag2));
    }
}
