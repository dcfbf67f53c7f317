/*
 * Exposes one shared Encoder through INSTANCE; its encode casts the value to zzik and the context
 * to EncoderContext, so other types fail with ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzik;

public final class VisionEncoder implements Encoder {
    public static final VisionEncoder INSTANCE = new VisionEncoder();

    // Builds the field descriptors, tagged 1 to 3.
    static {
        Class<zzai> firstType = zzai.class;
        Class<zzai> secondType = zzai.class;
        Class<zzai> thirdType = zzai.class;
        zzai firstTag = DescriptorBuilders.tag(1);
        // The chain runs strictly in order: tag 1's builder goes through withProperty, nextTag
        // makes tag 2 from that result, and the same happens for tag 3.
        zzai secondTag = DescriptorBuilders.nextTag(DescriptorBuilders.withProperty(firstTag, firstType, firstTag), 2);
        zzai thirdTag = DescriptorBuilders.nextTag(DescriptorBuilders.withProperty(secondTag, secondType, secondTag), 3);
        DescriptorBuilders.build(DescriptorBuilders.withProperty(thirdTag, thirdType, thirdTag));
    }

    @Override
    public void encode(Object value, Object context) {
        zzik message = (zzik) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
