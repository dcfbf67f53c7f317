/*
 * Holds a single shared encoder instance for zzrp. It uses the bundled variants of SchemaBuilder
 * and EncoderUtilsExt to chain two descriptors, tagged 1 and 2, and then builds them.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzrp;

public final class ProtoEncoderC implements Encoder {
    public static final ProtoEncoderC INSTANCE = new ProtoEncoderC();

    static {
        zzcc field = SchemaBuilder.ofBundled(1);
        field = EncoderUtilsExt.withTagBundled(SchemaBuilder.withBundled(field, zzcc.class, field), 2);
        SchemaBuilder.build(SchemaBuilder.withBundled(field, zzcc.class, field));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzrp event = (zzrp) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
