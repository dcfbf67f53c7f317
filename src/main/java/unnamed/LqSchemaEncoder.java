/*
 * Encoder singleton for zzlq values. Its static block chains EncoderRegistry calls for two
 * zzai-class fields, then calls build. encode casts its arguments to zzlq and EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzlq;

public final class LqSchemaEncoder implements Encoder {
    public static final LqSchemaEncoder INSTANCE = new LqSchemaEncoder();

    static {
        Class cls = zzai.class;
        // The chain starts with start(1), and tag(2) comes between the two field calls. build
        // receives the result of the last field call.
        zzai zzai = EncoderRegistry.start(1);
        zzai = EncoderRegistry.field(zzai, cls, zzai);
        zzai = EncoderRegistry.tag(zzai, 2);
        cls = zzai.class;
        EncoderRegistry.build(EncoderRegistry.field(zzai, cls, zzai));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A ClassCastException results if value is not a zzlq or context is not an EncoderContext.
        zzlq lq = (zzlq) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
