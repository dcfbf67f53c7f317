package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpg;

/**
 * Stateless encoder shared through INSTANCE; its three-field schema is built once when the class
 * loads.
 */
public final class SubjectSegmentationSchemaEncoder implements Encoder {

    public final static SubjectSegmentationSchemaEncoder INSTANCE = new SubjectSegmentationSchemaEncoder();

    @Override
    public final void encode(Object value, Object callback) {
        zzpg input = (zzpg) value;
        EncoderContext inputModel = (EncoderContext) callback;
        // Every call throws a NullPointerException, so this encoder never produces output.
        throw null;
    }

    static {
        Class<zzcd> clazz = zzcd.class;
        // Fields 1 to 3 use the raw builder variants; each thenRaw attaches a zzcd descriptor
        // before the next number.
        zzcd schemaBuilder = SchemaBuilder.startRaw(1);
        zzcd outputModel = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(schemaBuilder, clazz, schemaBuilder), 2);
        Class<zzcd> clazz2 = zzcd.class;
        zzcd dataSnapshot = EncoderUtilsExt.nextRaw(SchemaBuilder.thenRaw(outputModel, clazz2, outputModel), 3);
        Class<zzcd> clazz3 = zzcd.class;
        SchemaBuilder.build(SchemaBuilder.thenRaw(dataSnapshot, clazz3, dataSnapshot));
    }
}
