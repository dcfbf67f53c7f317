/*
 * Singleton Encoder whose static initializer chains four field descriptors tagged 1 to 4. Each
 * descriptor is annotated with the zzai class before the next tag is derived from it, and the last
 * one is passed to FieldDescriptors.build.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzba;

public final class SchemaEncoder implements Encoder {
    public static final SchemaEncoder INSTANCE = new SchemaEncoder();

    static {
        Class<zzai> firstTagType = zzai.class;
        Class<zzai> secondTagType = zzai.class;
        Class<zzai> thirdTagType = zzai.class;
        Class<zzai> fourthTagType = zzai.class;
        zzai firstTag = FieldDescriptors.forTag(1);
        zzai secondTag = FieldDescriptors.withTag(FieldDescriptors.annotate(firstTag, firstTagType, firstTag), 2);
        zzai thirdTag = FieldDescriptors.withTag(FieldDescriptors.annotate(secondTag, secondTagType, secondTag), 3);
        zzai fourthTag = FieldDescriptors.withTag(FieldDescriptors.annotate(thirdTag, thirdTagType, thirdTag), 4);
        FieldDescriptors.build(FieldDescriptors.annotate(fourthTag, fourthTagType, fourthTag));
    }

    @Override
    public final void encode(Object value, Object context) {
        // value must be a zzba and context an EncoderContext, or these casts throw
        // ClassCastException.
        zzba message = (zzba) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
