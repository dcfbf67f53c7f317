/*
 * Provides one shared encoder for zzqz values. Its static setup chains descriptors for tags 1 to 4
 * on zzcc, using the bundled helpers. Each tag is derived from the descriptor built with the tag
 * before it, and the last descriptor is finished.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqz;

public final class PayloadEncoder implements Encoder {
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    // Builds the field descriptors for tags 1 to 4.
    static {
        Class cls = zzcc.class;
        zzcc tag = EncoderUtils.bundledTag(1);
        // Each step must receive the descriptor from the step before it, so adding a tag means
        // threading it through this chain before finishDescriptor.
        zzcc secondTag = EncoderUtilsExt.nextBundledTag(EncoderUtils.bundledDescriptor(tag, cls, tag), 2);
        zzcc thirdTag = EncoderUtilsExt.nextBundledTag(EncoderUtils.bundledDescriptor(secondTag, cls, secondTag), 3);
        zzcc fourthTag = EncoderUtilsExt.nextBundledTag(EncoderUtils.bundledDescriptor(thirdTag, cls, thirdTag), 4);
        EncoderUtils.finishDescriptor(EncoderUtils.bundledDescriptor(fourthTag, cls, fourthTag));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        zzqz payload = (zzqz) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
