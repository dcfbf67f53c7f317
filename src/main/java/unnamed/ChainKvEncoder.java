/*
 * Singleton encoder for zzkv messages. When the class initializes, the static block builds a chain
 * of five field tags. Each tag after the first comes from the previous one through
 * withCommonProperty and then nextCommonTag, and the last one is passed to buildDescriptor. encode
 * requires a zzkv value and an EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzkv;

public final class ChainKvEncoder implements Encoder {
    /**
     * Shared instance; the class has no per-instance state.
     */
    public static final ChainKvEncoder INSTANCE = new ChainKvEncoder();

    // Builds the field descriptor chain for tags 1 to 5; the result is not kept.
    static {
        zzai tag1 = SchemaBuilder.newCommonTag(1);
        zzai tag2 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag1, zzai.class, tag1), 2);
        zzai tag3 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag2, zzai.class, tag2), 3);
        zzai tag4 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag3, zzai.class, tag3), 4);
        zzai tag5 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag4, zzai.class, tag4), 5);
        SchemaBuilder.buildDescriptor(SchemaBuilder.withCommonProperty(tag5, zzai.class, tag5));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Any value that is not a zzkv fails here with ClassCastException.
        zzkv message = (zzkv) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
