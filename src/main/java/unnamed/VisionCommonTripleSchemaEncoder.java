package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjb;

/**
 * Stateless encoder shared through INSTANCE; its four-field schema is built once when the class
 * loads.
 */
public final class VisionCommonTripleSchemaEncoder implements Encoder {

    public final static VisionCommonTripleSchemaEncoder INSTANCE = new VisionCommonTripleSchemaEncoder();

    @Override
    public final void encode(Object value, Object callback) {
        zzjb input = (zzjb) value;
        EncoderContext inputModel = (EncoderContext) callback;
        // Every call throws a NullPointerException, so no value of this type is ever encoded here.
        throw null;
    }

    static {
        Class<zzai> clazz = zzai.class;
        // Fields 1 to 4 are numbered in sequence, each given a zzai descriptor through then.
        zzai schemaBuilder = SchemaBuilder.start(1);
        zzai outputModel = SchemaBuilder.next(SchemaBuilder.then(schemaBuilder, clazz, schemaBuilder), 2);
        Class<zzai> clazz2 = zzai.class;
        zzai dataSnapshot = SchemaBuilder.next(SchemaBuilder.then(outputModel, clazz2, outputModel), 3);
        Class<zzai> clazz3 = zzai.class;
        zzai schemaBuilder1 = SchemaBuilder.next(SchemaBuilder.then(dataSnapshot, clazz3, dataSnapshot), 4);
        Class<zzai> clazz4 = zzai.class;
        // build takes the chain ending at field 4.
        SchemaBuilder.build(SchemaBuilder.then(schemaBuilder1, clazz4, schemaBuilder1));
    }
}
