/*
 * Holds one shared Encoder for zzpg messages. Its static initializer chains the raw SchemaBuilder
 * calls through tags 1, 2 and 3, each with the zzcd class, and passes the final value to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpg;

public final class SubjectSegmentationSchemaEncoder implements Encoder {

    public final static SubjectSegmentationSchemaEncoder INSTANCE = new SubjectSegmentationSchemaEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zzpg message = (zzpg) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzcd> clazz = zzcd.class;
        zzcd tag1 = SchemaBuilder.startRaw(1);
        zzcd tag2 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag1, clazz, tag1), 2);
        Class<zzcd> clazz2 = zzcd.class;
        zzcd tag3 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag2, clazz2, tag2), 3);
        Class<zzcd> clazz3 = zzcd.class;
        // Tag 3 receives thenRaw but no nextRaw, so the chain stops at three tags.
        SchemaBuilder.build(SchemaBuilder.thenRaw(tag3, clazz3, tag3));
    }
}
