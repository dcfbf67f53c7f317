/*
 * Holds one shared Encoder for zziz messages. Its static initializer walks SchemaBuilder through
 * tags 1 to 7. Each tag is passed to then with the zzai class, next opens the following number,
 * and the result goes to build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zziz;

public final class VisionCommonSchemaEncoder implements Encoder {

    public final static VisionCommonSchemaEncoder INSTANCE = new VisionCommonSchemaEncoder();

    @Override
    public final void encode(Object value, Object context) {
        zziz message = (zziz) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        Class<zzai> clazz = zzai.class;
        zzai tag1 = SchemaBuilder.start(1);
        // Every step has the same shape: then(tagN, zzai, tagN) followed by next(..., N + 1). Tag
        // 7 therefore gets only then before build.
        zzai tag2 = SchemaBuilder.next(SchemaBuilder.then(tag1, clazz, tag1), 2);
        Class<zzai> clazz2 = zzai.class;
        zzai tag3 = SchemaBuilder.next(SchemaBuilder.then(tag2, clazz2, tag2), 3);
        Class<zzai> clazz3 = zzai.class;
        zzai tag4 = SchemaBuilder.next(SchemaBuilder.then(tag3, clazz3, tag3), 4);
        Class<zzai> clazz4 = zzai.class;
        zzai tag5 = SchemaBuilder.next(SchemaBuilder.then(tag4, clazz4, tag4), 5);
        Class<zzai> clazz5 = zzai.class;
        zzai tag6 = SchemaBuilder.next(SchemaBuilder.then(tag5, clazz5, tag5), 6);
        Class<zzai> clazz6 = zzai.class;
        zzai tag7 = SchemaBuilder.next(SchemaBuilder.then(tag6, clazz6, tag6), 7);
        Class<zzai> clazz7 = zzai.class;
        SchemaBuilder.build(SchemaBuilder.then(tag7, clazz7, tag7));
    }
}
