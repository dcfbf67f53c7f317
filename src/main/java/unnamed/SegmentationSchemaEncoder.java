package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzdd;

/**
 * Stateless encoder shared through INSTANCE; its three-field schema is built once when the class
 * loads.
 */
public final class SegmentationSchemaEncoder implements Encoder {

    public final static SegmentationSchemaEncoder INSTANCE = new SegmentationSchemaEncoder();

    @Override
    public final void encode(Object value, Object callback) {
        zzdd input = (zzdd) value;
        EncoderContext inputModel = (EncoderContext) callback;
        // Every call throws a NullPointerException, so this encoder never produces output.
        throw null;
    }

    static {
        Class<zzcc> clazz = zzcc.class;
        // Fields 1 to 3 use the wrapped builder variants, each taking a zzcc descriptor before the
        // next number.
        zzcc schemaBuilder = SchemaBuilder.startWrapped(1);
        zzcc outputModel = EncoderUtilsExt.nextWrapped(SchemaBuilder.thenWrapped(schemaBuilder, clazz, schemaBuilder), 2);
        Class<zzcc> clazz2 = zzcc.class;
        zzcc dataSnapshot = EncoderUtilsExt.nextWrapped(SchemaBuilder.thenWrapped(outputModel, clazz2, outputModel), 3);
        Class<zzcc> clazz3 = zzcc.class;
        SchemaBuilder.build(SchemaBuilder.thenWrapped(dataSnapshot, clazz3, dataSnapshot));
    }
}
