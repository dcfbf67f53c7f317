/*
 * Provides a singleton encoder for zzar messages. Its static block chains three zzai property
 * descriptors, tagged 1, 2 and 3, through SchemaBuilder.firstTag, addField and nextTag, and ends
 * with finish.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzar;

public final class VisionCommonEncoder2 implements Encoder {
    public static final VisionCommonEncoder2 instance = new VisionCommonEncoder2();

    static {
        Class<zzai> type1 = zzai.class;
        Class<zzai> type2 = zzai.class;
        Class<zzai> type3 = zzai.class;
        // Each nextTag call builds on the descriptor returned by the addField before it, so the
        // tags 1, 2 and 3 follow in order.
        zzai property1 = SchemaBuilder.firstTag(1);
        zzai property2 = SchemaBuilder.nextTag(SchemaBuilder.addField(property1, type1, property1), 2);
        zzai property3 = SchemaBuilder.nextTag(SchemaBuilder.addField(property2, type2, property2), 3);
        SchemaBuilder.finish(SchemaBuilder.addField(property3, type3, property3));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        zzar message = (zzar) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
