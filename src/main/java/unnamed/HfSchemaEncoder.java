/*
 * Encoder singleton for zzhf values. Its static block registers a schema with EncoderRegistry by
 * chaining start, field and tag calls for four zzai-class fields and ending with build. encode
 * casts its arguments to zzhf and EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhf;

public final class HfSchemaEncoder implements Encoder {
    public static final HfSchemaEncoder INSTANCE = new HfSchemaEncoder();

    static {
        Class cls = zzai.class;
        // Each registry call receives the previous result, so the sequence start, field, tag, and
        // finally build must stay in this order.
        zzai property = EncoderRegistry.start(1);
        property = EncoderRegistry.field(property, cls, property);
        property = EncoderRegistry.tag(property, 2);
        cls = zzai.class;
        property = EncoderRegistry.field(property, cls, property);
        property = EncoderRegistry.tag(property, 3);
        cls = zzai.class;
        property = EncoderRegistry.field(property, cls, property);
        property = EncoderRegistry.tag(property, 4);
        cls = zzai.class;
        EncoderRegistry.build(EncoderRegistry.field(property, cls, property));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A ClassCastException results if value is not a zzhf or context is not an EncoderContext.
        zzhf message = (zzhf) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
