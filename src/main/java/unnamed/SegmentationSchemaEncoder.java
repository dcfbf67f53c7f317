/*
 * Holds one shared Encoder for zzdd messages. Its static initializer chains SchemaBuilder calls
 * through tags 1, 2 and 3, with the zzcc class at each step, and passes the final value to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzdd;

public final class SegmentationSchemaEncoder implements Encoder {

    public final static SegmentationSchemaEncoder INSTANCE = new SegmentationSchemaEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zzdd message = (zzdd) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzcc> clazz = zzcc.class;
        zzcc tag1 = SchemaBuilder.startWrapped(1);
        // The thenWrapped-then-nextWrapped step repeats once per tag. Tag 3 receives only
        // thenWrapped, which closes the chain before build.
        zzcc tag2 = EncoderUtilsExt.nextWrapped(SchemaBuilder.thenWrapped(tag1, clazz, tag1), 2);
        Class<zzcc> clazz2 = zzcc.class;
        zzcc tag3 = EncoderUtilsExt.nextWrapped(SchemaBuilder.thenWrapped(tag2, clazz2, tag2), 3);
        Class<zzcc> clazz3 = zzcc.class;
        SchemaBuilder.build(SchemaBuilder.thenWrapped(tag3, clazz3, tag3));
    }
}
