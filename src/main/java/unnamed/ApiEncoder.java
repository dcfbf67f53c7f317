/*
 * Encodes a message for the encoding framework by writing the value of its zza() as one field
 * named "api", tagged 1. Every call goes through the shared INSTANCE and the static descriptor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzmp;

import java.io.IOException;

public final class ApiEncoder implements Encoder {

    public static final ApiEncoder INSTANCE = new ApiEncoder();
    public static final FieldDescriptor descriptor;

    static {
        zzbc apiTag = SchemaBuilder.tag(1);
        // The one tag 1 object serves both as the annotation and as its value in the immutable
        // annotation map that the descriptor carries.
        descriptor = new FieldDescriptor("api", StringUtils.immutableCopy(SchemaBuilder.annotations(apiTag, zzbc.class, apiTag)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        zzmp message = (zzmp) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // The value and the context must be a zzmp and an EncoderContext, or the casts throw
        // ClassCastException.
        encoderContext.add(descriptor, message.zza());
    }
}
