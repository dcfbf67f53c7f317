/*
 * A single shared encoder. Its static setup chains zzai tags through SchemaBuilder: each tag comes
 * from newTag or nextTag, is annotated with the zzai class, and is passed on, and the last one
 * goes to SchemaBuilder.finish.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhx;

public final class ProtoEncoder implements Encoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    // Builds the tagged field descriptors 1 to 5 of the encoded message.
    static {
        Class<zzai> annotationType1 = zzai.class;
        Class<zzai> annotationType2 = zzai.class;
        Class<zzai> annotationType3 = zzai.class;
        Class<zzai> annotationType4 = zzai.class;
        Class<zzai> annotationType5 = zzai.class;
        zzai tag1 = SchemaBuilder.newTag(1);
        // Each step annotates the previous tag before nextTag numbers the next one, so the tags
        // are built strictly in order, and finish receives only the fifth annotated tag.
        zzai tag2 = SchemaBuilder.nextTag(SchemaBuilder.annotate(tag1, annotationType1, tag1), 2);
        zzai tag3 = SchemaBuilder.nextTag(SchemaBuilder.annotate(tag2, annotationType2, tag2), 3);
        zzai tag4 = SchemaBuilder.nextTag(SchemaBuilder.annotate(tag3, annotationType3, tag3), 4);
        zzai tag5 = SchemaBuilder.nextTag(SchemaBuilder.annotate(tag4, annotationType4, tag4), 5);
        SchemaBuilder.finish(SchemaBuilder.annotate(tag5, annotationType5, tag5));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The casts fix the expected types: value must be a zzhx and context an EncoderContext, or
        // ClassCastException is thrown.
        zzhx input = (zzhx) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
