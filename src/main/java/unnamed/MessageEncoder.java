/*
 * A single shared Encoder instance. Its static initializer builds zzcc metadata with
 * SchemaBuilder.tag(1), derives a second entry that EncoderUtilsExt.withTag marks with 2, and
 * passes the combined field to SchemaBuilder.build. encode expects a zzpe value and an
 * EncoderContext as its two arguments.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzpe;

public final class MessageEncoder implements Encoder {
    public static final MessageEncoder INSTANCE;
    static {
        INSTANCE = new MessageEncoder();
        Class<zzcc> metadataClass = zzcc.class;
        Class<zzcc> metadataAnnotation = zzcc.class;
        zzcc fieldTag = SchemaBuilder.tag(1);
        zzcc descriptionTag =
            EncoderUtilsExt.withTag(SchemaBuilder.field(fieldTag, metadataClass, fieldTag), 2);

        SchemaBuilder.build(SchemaBuilder.field(descriptionTag, metadataAnnotation, descriptionTag));
    }
    @Override
    public final void encode(Object value, Object context) {
        final zzpe model = (zzpe) value;
        final EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
