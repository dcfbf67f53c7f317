/*
 * Holds one shared Encoder for zzpz messages. Its static initializer builds a SchemaBuilder chain
 * over tags 1 to 5, using the raw start, then and next variants with the zzcd class at every step,
 * and passes the last value to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpz;

public final class SubjectSegmentationEncoder implements Encoder {

    public final static SubjectSegmentationEncoder INSTANCE = new SubjectSegmentationEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zzpz message = (zzpz) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzcd> clazz = zzcd.class;
        zzcd tag1 = SchemaBuilder.startRaw(1);
        // Each step pairs thenRaw on the current tag with nextRaw for the following number. Tag 5
        // gets only thenRaw, ending the chain.
        zzcd tag2 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag1, clazz, tag1), 2);
        Class<zzcd> clazz2 = zzcd.class;
        zzcd tag3 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag2, clazz2, tag2), 3);
        Class<zzcd> clazz3 = zzcd.class;
        zzcd tag4 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag3, clazz3, tag3), 4);
        Class<zzcd> clazz4 = zzcd.class;
        zzcd tag5 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(tag4, clazz4, tag4), 5);
        Class<zzcd> clazz5 = zzcd.class;
        SchemaBuilder.build(SchemaBuilder.thenRaw(tag5, clazz5, tag5));
    }
}
