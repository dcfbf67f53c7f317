/*
 * Singleton encoder for zzjs values whose class initializer runs a SchemaBuilder chain over field
 * tags 1, 2, 4, 5 and 6.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjs;

public final class VisionMetricsEncoder
    implements Encoder
{

    public static final VisionMetricsEncoder INSTANCE = new VisionMetricsEncoder();

    public VisionMetricsEncoder()
    {
    }

    @Override
    public final void encode(Object value, Object context)
    {
        value = (zzjs)value;
        context = (EncoderContext)context;
        // No fields are written for this type.
        throw null;
    }

    static 
    {
        Class class1 = zzai.class;
        Class class2 = zzai.class;
        Class class3 = zzai.class;
        Class class4 = zzai.class;
        Class class5 = zzai.class;
        // There are five zzai fields, but the tags skip 3. Each tag variable is named by its tag
        // number, not its position, so tag4 is the third field; the build result is not kept.
        zzai tag1 = SchemaBuilder.startAiTag(1);
        zzai tag2 = SchemaBuilder.nextAiTag(SchemaBuilder.addAiField(tag1, class1, tag1), 2);
        zzai tag4 = SchemaBuilder.nextAiTag(SchemaBuilder.addAiField(tag2, class2, tag2), 4);
        zzai tag5 = SchemaBuilder.nextAiTag(SchemaBuilder.addAiField(tag4, class3, tag4), 5);
        zzai tag6 = SchemaBuilder.nextAiTag(SchemaBuilder.addAiField(tag5, class4, tag5), 6);
        SchemaBuilder.build(SchemaBuilder.addAiField(tag6, class5, tag6));
    }
}
