/*
 * Provides a single shared Encoder for a segmentation message type. Its static initialiser builds
 * a descriptor chain for field tags 1, 2 and 3, adding each field's property onto the previous
 * descriptor before the next tag is taken.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcw;

public final class SegmentationEncoder implements Encoder {
    /**
     * Shared singleton; the class keeps no per-instance state.
     */
    public static final SegmentationEncoder INSTANCE = new SegmentationEncoder();

    static {
        Class<zzcd> fieldOneType = zzcd.class;
        Class<zzcd> fieldTwoType = zzcd.class;
        Class<zzcd> fieldThreeType = zzcd.class;
        zzcd fieldOne = ProtoDescriptorUtil.tagOf(1);
        // Each field descriptor is derived from the previous one, so tags must be added in order
        // 1, 2, 3.
        zzcd fieldTwo = ProtoTagUtil.nextTag(ProtoDescriptorUtil.withProperty(fieldOne, fieldOneType, fieldOne), 2);
        zzcd fieldThree = ProtoTagUtil.nextTag(ProtoDescriptorUtil.withProperty(fieldTwo, fieldTwoType, fieldTwo), 3);
        // The built descriptor is not stored in any field here.
        ProtoDescriptorUtil.build(ProtoDescriptorUtil.withProperty(fieldThree, fieldThreeType, fieldThree));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzcw message = (zzcw) value;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
        throw null;
    }
}
