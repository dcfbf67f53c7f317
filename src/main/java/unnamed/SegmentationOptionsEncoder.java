/*
 * Singleton encoder for zzqe values whose class initializer runs a schema chain over field tags 1
 * and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqe;

public final class SegmentationOptionsEncoder
    implements Encoder
{

    public static final SegmentationOptionsEncoder INSTANCE = new SegmentationOptionsEncoder();

    public SegmentationOptionsEncoder()
    {
    }

    @Override
    public final void encode(Object value, Object context)
    {
        value = (zzqe)value;
        context = (EncoderContext)context;
        // No fields are written for this type.
        throw null;
    }

    static 
    {
        // Tag 1 comes from SchemaBuilder and the step to tag 2 from EncoderUtilsExt.nextTag; both
        // fields use zzcc and the build result is not kept.
        Class class1 = zzcc.class;
        Class class2 = zzcc.class;
        zzcc tag1 = SchemaBuilder.startCcTag(1);
        zzcc tag2 = EncoderUtilsExt.nextTag(SchemaBuilder.addCcField(tag1, class1, tag1), 2);
        SchemaBuilder.build(SchemaBuilder.addCcField(tag2, class2, tag2));
    }
}
