package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpz;

/**
 * Stateless encoder shared through INSTANCE; its five-field schema is built once when the class
 * loads.
 */
public final class SubjectSegmentationEncoder implements Encoder {

    public final static SubjectSegmentationEncoder INSTANCE = new SubjectSegmentationEncoder();

    @Override
    public final void encode(Object value, Object callback) {
        zzpz input = (zzpz) value;
        EncoderContext inputModel = (EncoderContext) callback;
        // Every call throws a NullPointerException, so no value of this type is ever encoded here.
        throw null;
    }

    static {
        Class<zzcd> clazz = zzcd.class;
        // Fields 1 to 5 use the raw builders, each taking a zzcd descriptor before the next
        // number.
        zzcd schemaBuilder = SchemaBuilder.startRaw(1);
        zzcd outputModel = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(schemaBuilder, clazz, schemaBuilder), 2);
        Class<zzcd> clazz2 = zzcd.class;
        zzcd dataSnapshot = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(outputModel, clazz2, outputModel), 3);
        Class<zzcd> clazz3 = zzcd.class;
        zzcd schemaBuilder1 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(dataSnapshot, clazz3, dataSnapshot), 4);
        Class<zzcd> clazz4 = zzcd.class;
        zzcd outputModel2 = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(schemaBuilder1, clazz4, schemaBuilder1), 5);
        Class<zzcd> clazz5 = zzcd.class;
        // build takes the chain ending at field 5.
        SchemaBuilder.build(SchemaBuilder.thenRaw(outputModel2, clazz5, outputModel2));
    }
}
