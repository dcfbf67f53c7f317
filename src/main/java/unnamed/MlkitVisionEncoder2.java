/*
 * An encoder singleton for zzhq messages. Its static block builds a schema of nested fields tagged
 * 1, 2 and 3 through SchemaBuilder. encode casts its two arguments to the message and
 * EncoderContext types.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhq;

public final class MlkitVisionEncoder2 implements Encoder {
    public static final MlkitVisionEncoder2 INSTANCE;

    static {
        INSTANCE = new MlkitVisionEncoder2();
        Class<zzai> firstClass = zzai.class;
        Class<zzai> secondClass = zzai.class;
        Class<zzai> thirdClass = zzai.class;
        // Each step passes the previous tag to subfield along with the zzai class and tags the
        // result with the next number. build receives the field tagged 3, which wraps the field
        // tagged 2.
        zzai firstTag = SchemaBuilder.field(1);
        zzai secondTag = SchemaBuilder.tag(SchemaBuilder.subfield(firstTag, firstClass, firstTag), 2);
        zzai thirdTag = SchemaBuilder.tag(SchemaBuilder.subfield(secondTag, secondClass, secondTag), 3);
        SchemaBuilder.build(SchemaBuilder.subfield(thirdTag, thirdClass, thirdTag));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzhq message = (zzhq) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
