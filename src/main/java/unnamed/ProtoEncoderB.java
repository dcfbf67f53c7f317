/*
 * Holds a single shared encoder instance for zzlx. Its static block chains descriptors tagged 1
 * through 4 through SchemaBuilder and then builds them, in the same shape as ProtoEncoderA.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzlx;

public final class ProtoEncoderB implements Encoder {
    public static final ProtoEncoderB INSTANCE = new ProtoEncoderB();

    static {
        zzcd field = SchemaBuilder.of(1);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 2);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 3);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 4);
        SchemaBuilder.build(SchemaBuilder.with(field, zzcd.class, field));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzlx event = (zzlx) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
