package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zziz;

/**
 * Stateless encoder shared through INSTANCE; its field schema is built once in the static block
 * when the class loads.
 */
public final class VisionCommonSchemaEncoder implements Encoder {

    public final static VisionCommonSchemaEncoder INSTANCE = new VisionCommonSchemaEncoder();

    @Override
    public final void encode(Object value, Object callback) {
        zziz input = (zziz) value;
        EncoderContext inputModel = (EncoderContext) callback;
        // Every call throws a NullPointerException, so no value of this type is ever encoded here.
        throw null;
    }

    static {
        Class<zzai> clazz = zzai.class;
        // Fields are numbered 1 through 7 in sequence; each then call attaches a zzai descriptor
        // before the next number is issued.
        zzai schemaBuilder = SchemaBuilder.start(1);
        zzai outputModel = SchemaBuilder.next(SchemaBuilder.then(schemaBuilder, clazz, schemaBuilder), 2);
        Class<zzai> clazz2 = zzai.class;
        zzai dataSnapshot = SchemaBuilder.next(SchemaBuilder.then(outputModel, clazz2, outputModel), 3);
        Class<zzai> clazz3 = zzai.class;
        zzai schemaBuilder1 = SchemaBuilder.next(SchemaBuilder.then(dataSnapshot, clazz3, dataSnapshot), 4);
        Class<zzai> clazz4 = zzai.class;
        zzai outputModel2 = SchemaBuilder.next(SchemaBuilder.then(schemaBuilder1, clazz4, schemaBuilder1), 5);
        Class<zzai> clazz5 = zzai.class;
        zzai dataSnapshot2 = SchemaBuilder.next(SchemaBuilder.then(outputModel2, clazz5, outputModel2), 6);
        Class<zzai> clazz6 = zzai.class;
        zzai schemaBuilder2 = SchemaBuilder.next(SchemaBuilder.then(dataSnapshot2, clazz6, dataSnapshot2), 7);
        Class<zzai> clazz7 = zzai.class;
        // build consumes the chain ending at field 7, so a field added after this line is never
        // registered.
        SchemaBuilder.build(SchemaBuilder.then(schemaBuilder2, clazz7, schemaBuilder2));
    }
}
