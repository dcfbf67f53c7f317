/*
 * Provides one shared encoder for zzri values. Its static setup chains field descriptors for tags
 * 3, 4 and 5 on zzcd. Each step builds a descriptor from the previous tag, derives the next tag
 * from that descriptor, and the last descriptor is finished.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzri;

public final class BlockEncoder implements Encoder {
    public static final BlockEncoder INSTANCE = new BlockEncoder();

    // Builds the field descriptors for tags 3 to 5.
    static {
        Class cls = zzcd.class;
        zzcd tag = EncoderUtils.subjectTag(3);
        // Each tag comes from the descriptor built with the tag before it, so this chain fixes the
        // order 3, 4, 5.
        zzcd secondTag = EncoderUtilsExt.nextSubjectTag(EncoderUtils.subjectDescriptor(tag, cls, tag), 4);
        zzcd thirdTag = EncoderUtilsExt.nextSubjectTag(EncoderUtils.subjectDescriptor(secondTag, cls, secondTag), 5);
        EncoderUtils.finishDescriptor(EncoderUtils.subjectDescriptor(thirdTag, cls, thirdTag));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        zzri block = (zzri) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
