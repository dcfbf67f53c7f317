/*
 * Singleton encoder for zzlf values whose class initializer runs a SchemaBuilder chain over field
 * tags 1 to 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzlf;

public final class CommonModelEncoder2
    implements Encoder
{

    public static final CommonModelEncoder2 INSTANCE = new CommonModelEncoder2();

    public CommonModelEncoder2()
    {
    }

    @Override
    public final void encode(Object value, Object context)
    {
        value = (zzlf)value;
        context = (EncoderContext)context;
        // No fields are written for this type.
        throw null;
    }

    /**
     * Starts at tag 1, and each step adds a zzbc field for the current tag and then advances to
     * the next number, ending with a build over tag 4. All four field classes are zzbc, and the
     * built result is not kept.
     */
    static 
    {
        Class class1 = zzbc.class;
        Class class2 = zzbc.class;
        Class class3 = zzbc.class;
        Class class4 = zzbc.class;
        zzbc tag1 = SchemaBuilder.startBcTag(1);
        zzbc tag2 = SchemaBuilder.nextBcTag(SchemaBuilder.addBcField(tag1, class1, tag1), 2);
        zzbc tag3 = SchemaBuilder.nextBcTag(SchemaBuilder.addBcField(tag2, class2, tag2), 3);
        zzbc tag4 = SchemaBuilder.nextBcTag(SchemaBuilder.addBcField(tag3, class3, tag3), 4);
        SchemaBuilder.build(SchemaBuilder.addBcField(tag4, class4, tag4));
    }
}
