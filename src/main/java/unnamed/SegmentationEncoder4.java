/*
 * Shared singleton Encoder for zzqw values. Its static initializer builds a schema with a single
 * property, tag 1, registered against the zzcd class.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqw;

public final class SegmentationEncoder4 implements Encoder {
    public static final SegmentationEncoder4 INSTANCE = new SegmentationEncoder4();

    static {
        Class<zzcd> cls = zzcd.class;
        zzcd tag = SchemaBuilder.createTag(1);
        SchemaBuilder.build(SchemaBuilder.withProperty(tag, cls, tag));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzqw zzqwVar = (zzqw) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
