/*
 * Provides one shared encoder for zzds values. Its static setup chains field descriptors for tags
 * 1, 2 and 3 on zzcd. Each descriptor is built from the current tag, the next tag is derived from
 * it, and the last one is finished.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzds;

public final class SegmentEncoder implements Encoder {
    public static final SegmentEncoder INSTANCE = new SegmentEncoder();

    // Builds the field descriptors for tags 1 to 3.
    static {
        Class cls = zzcd.class;
        zzcd tag = EncoderUtils.subjectTag(1);
        // Each tag depends on the descriptor made with the tag before it, so this chain fixes the
        // order 1, 2, 3.
        zzcd secondTag = EncoderUtilsExt.nextSubjectTag(EncoderUtils.subjectDescriptor(tag, cls, tag), 2);
        zzcd thirdTag = EncoderUtilsExt.nextSubjectTag(EncoderUtils.subjectDescriptor(secondTag, cls, secondTag), 3);
        EncoderUtils.finishDescriptor(EncoderUtils.subjectDescriptor(thirdTag, cls, thirdTag));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        zzds segment = (zzds) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
