/*
 * Singleton encoder for zzql values whose class initializer runs a schema chain over field tags 1
 * to 5.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzql;

public final class ModelEventEncoder
    implements Encoder
{

    public static final ModelEventEncoder INSTANCE = new ModelEventEncoder();

    public ModelEventEncoder()
    {
    }

    @Override
    public final void encode(Object value, Object context)
    {
        value = (zzql)value;
        context = (EncoderContext)context;
        // No fields are written for this type.
        throw null;
    }

    static 
    {
        // Starts at tag 1 through SchemaBuilder, but each step to the next number goes through
        // EncoderUtilsExt.nextTag rather than a SchemaBuilder method. Every field class is zzcc,
        // and the final build result is not kept.
        Class class1 = zzcc.class;
        Class class2 = zzcc.class;
        Class class3 = zzcc.class;
        Class class4 = zzcc.class;
        Class class5 = zzcc.class;
        zzcc tag1 = SchemaBuilder.startCcTag(1);
        zzcc tag2 = EncoderUtilsExt.nextTag(SchemaBuilder.addCcField(tag1, class1, tag1), 2);
        zzcc tag3 = EncoderUtilsExt.nextTag(SchemaBuilder.addCcField(tag2, class2, tag2), 3);
        zzcc tag4 = EncoderUtilsExt.nextTag(SchemaBuilder.addCcField(tag3, class3, tag3), 4);
        zzcc tag5 = EncoderUtilsExt.nextTag(SchemaBuilder.addCcField(tag4, class4, tag4), 5);
        SchemaBuilder.build(SchemaBuilder.addCcField(tag5, class5, tag5));
    }
}
