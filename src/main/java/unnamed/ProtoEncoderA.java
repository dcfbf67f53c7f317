/*
 * Holds a single shared encoder instance for the zzsq event type. Its static block chains field
 * descriptors through SchemaBuilder and then builds the result. of(1) starts the chain, and each
 * withTag call adds the next tag from 2 to 12, so twelve tagged fields are described in order.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzsq;

public final class ProtoEncoderA implements Encoder {
    public static final ProtoEncoderA INSTANCE = new ProtoEncoderA();

    static {
        // Each line feeds the previous descriptor into with and tags the result. The numbers are
        // written out literally, so removing a line skips that tag instead of renumbering the
        // rest.
        zzcd field = SchemaBuilder.of(1);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 2);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 3);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 4);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 5);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 6);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 7);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 8);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 9);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 10);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 11);
        field = EncoderUtilsExt.withTag(SchemaBuilder.with(field, zzcd.class, field), 12);
        // The last with call is not tagged; its result goes straight to build.
        SchemaBuilder.build(SchemaBuilder.with(field, zzcd.class, field));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzsq event = (zzsq) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
