/*
 * Singleton encoder for zzav messages. The static block runs at class initialization and builds a
 * chain of three tags. Each tag is derived from the previous one through withCommonProperty and
 * nextCommonTag, and the last one goes to buildDescriptor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzav;

public final class LoggingEventEncoder implements Encoder {
    public static final LoggingEventEncoder INSTANCE = new LoggingEventEncoder();

    // Builds the field descriptor chain for tags 1 to 3; the result is not kept.
    static {
        zzai tag1 = SchemaBuilder.newCommonTag(1);
        zzai tag2 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag1, zzai.class, tag1), 2);
        zzai tag3 = SchemaBuilder.nextCommonTag(SchemaBuilder.withCommonProperty(tag2, zzai.class, tag2), 3);
        SchemaBuilder.buildDescriptor(SchemaBuilder.withCommonProperty(tag3, zzai.class, tag3));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Any value that is not a zzav fails here with ClassCastException.
        zzav message = (zzav) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
