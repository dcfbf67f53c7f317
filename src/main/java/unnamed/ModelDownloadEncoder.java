/*
 * Singleton encoder for zzqy values whose class initializer runs a SchemaBuilder chain over field
 * tags 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzqy;

public final class ModelDownloadEncoder
    implements Encoder
{

    public static final ModelDownloadEncoder INSTANCE = new ModelDownloadEncoder();

    public ModelDownloadEncoder()
    {
    }

    @Override
    public final void encode(Object value, Object context)
    {
        value = (zzqy)value;
        context = (EncoderContext)context;
        // No fields are written for this type.
        throw null;
    }

    static 
    {
        // Adds a zzbc field for tag 1, advances to tag 2, adds its field and builds; the built
        // result is not kept.
        Class class1 = zzbc.class;
        Class class2 = zzbc.class;
        zzbc tag1 = SchemaBuilder.startBcTag(1);
        zzbc tag2 = SchemaBuilder.nextBcTag(SchemaBuilder.addBcField(tag1, class1, tag1), 2);
        SchemaBuilder.build(SchemaBuilder.addBcField(tag2, class2, tag2));
    }
}
