/*
 * Shared Encoder instance for zzjj values. Class initialisation assigns INSTANCE, then builds two
 * zzai tags numbered 1 and 2 through SchemaBuilder. Tag 2 is derived from the field made on tag 1,
 * and finishField closes the second field.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjj;

public final class MlVisionCommonEncoder
implements Encoder {
    public static final MlVisionCommonEncoder INSTANCE;

    static {
        zzai tag1;
        zzai tag2;
        INSTANCE = new MlVisionCommonEncoder();
        Class<zzai> tagType = zzai.class;
        Class<zzai> tagType2 = zzai.class;
        tag1 = SchemaBuilder.visionCommonTag(1);
        tag2 = SchemaBuilder.nextVisionCommonTag(SchemaBuilder.visionCommonField(tag1, tagType, tag1), 2);
        SchemaBuilder.finishField(SchemaBuilder.visionCommonField(tag2, tagType2, tag2));
    }

    @Override
    public final void encode(Object value, Object context) {
        value = (zzjj)value;
        context = (EncoderContext)context;
        throw null;
    }
}
