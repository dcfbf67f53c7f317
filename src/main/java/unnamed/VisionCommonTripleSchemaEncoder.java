/*
 * Holds one shared Encoder for zzjb messages. Its static initializer runs the SchemaBuilder chain
 * over tags 1 to 4, with the zzai class at each step, and passes the result to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjb;

public final class VisionCommonTripleSchemaEncoder implements Encoder {

    public final static VisionCommonTripleSchemaEncoder INSTANCE = new VisionCommonTripleSchemaEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zzjb message = (zzjb) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzai> clazz = zzai.class;
        zzai tag1 = SchemaBuilder.start(1);
        zzai tag2 = SchemaBuilder.next(SchemaBuilder.then(tag1, clazz, tag1), 2);
        Class<zzai> clazz2 = zzai.class;
        zzai tag3 = SchemaBuilder.next(SchemaBuilder.then(tag2, clazz2, tag2), 3);
        Class<zzai> clazz3 = zzai.class;
        zzai tag4 = SchemaBuilder.next(SchemaBuilder.then(tag3, clazz3, tag3), 4);
        Class<zzai> clazz4 = zzai.class;
        // Tag 4 is closed with then alone, which ends the chain at four tags.
        SchemaBuilder.build(SchemaBuilder.then(tag4, clazz4, tag4));
    }
}
