package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhf;

public final class HfSchemaEncoder implements Encoder {
    public static final HfSchemaEncoder INSTANCE = new HfSchemaEncoder();

    static {
        Class cls = zzai.class;
        zzai zzai = EncoderRegistry.start(1);
        zzai = EncoderRegistry.field(zzai, cls, zzai);
        zzai = EncoderRegistry.tag(zzai, 2);
        cls = zzai.class;
        zzai = EncoderRegistry.field(zzai, cls, zzai);
        zzai = EncoderRegistry.tag(zzai, 3);
        cls = zzai.class;
        zzai = EncoderRegistry.field(zzai, cls, zzai);
        zzai = EncoderRegistry.tag(zzai, 4);
        cls = zzai.class;
        EncoderRegistry.build(EncoderRegistry.field(zzai, cls, zzai));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzhf zzhf = (zzhf) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
