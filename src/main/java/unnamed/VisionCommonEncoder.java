/*
 * Provides one shared encoder instance whose static initializer describes four zzai properties,
 * numbered 1 to 4, through SchemaBuilder. Each property is passed to describe with the zzai class,
 * and that result feeds nextProperty for the next number until finish closes the chain.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzbs;

public final class VisionCommonEncoder implements Encoder {
    public static final VisionCommonEncoder INSTANCE = new VisionCommonEncoder();

    static {
        Class<zzai> cls = zzai.class;
        zzai property1 = SchemaBuilder.property(1);
        zzai property2 = SchemaBuilder.nextProperty(SchemaBuilder.describe(property1, cls, property1), 2);
        zzai property3 = SchemaBuilder.nextProperty(SchemaBuilder.describe(property2, cls, property2), 3);
        zzai property4 = SchemaBuilder.nextProperty(SchemaBuilder.describe(property3, cls, property3), 4);
        SchemaBuilder.finish(SchemaBuilder.describe(property4, cls, property4));
    }

    @Override
    public void encode(Object value, Object context) {
        zzbs imageProperties = (zzbs) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

}
