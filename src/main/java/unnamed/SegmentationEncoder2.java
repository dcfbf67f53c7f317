/*
 * Shared Encoder instance for zzdt values. Class initialisation assigns INSTANCE, then builds
 * three zzcc tags numbered 1 to 3. Tag 1 comes from SchemaBuilder.segmentationTag, and tags 2 and
 * 3 come from EncoderUtilsExt.nextSegmentationTag applied to the field built on the previous tag.
 * finishField closes the field on tag 3.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzdt;

public final class SegmentationEncoder2
implements Encoder {
    public static final SegmentationEncoder2 INSTANCE;

    static {
        zzcc tag1;
        zzcc tag2;
        zzcc tag3;
        INSTANCE = new SegmentationEncoder2();
        Class<zzcc> tagType = zzcc.class;
        Class<zzcc> tagType2 = zzcc.class;
        Class<zzcc> tagType3 = zzcc.class;
        tag1 = SchemaBuilder.segmentationTag(1);
        tag2 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.segmentationField(tag1, tagType, tag1), 2);
        tag3 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.segmentationField(tag2, tagType2, tag2), 3);
        SchemaBuilder.finishField(SchemaBuilder.segmentationField(tag3, tagType3, tag3));
    }

    @Override
    public final void encode(Object value, Object context) {
        value = (zzdt)value;
        context = (EncoderContext)context;
        throw null;
    }
}
