package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjw;

public final class MlkitVisionEncoder implements Encoder {
  /**
   * Shared instance; the class holds no state.
   */
  public static final MlkitVisionEncoder instance = new MlkitVisionEncoder();

  @Override
  public final void encode(Object value, Object context) {
    zzjw message = (zzjw) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }

  public MlkitVisionEncoder() {}

  static {
    // Each addField call extends the previous builder and withTag assigns the next tag, so five
    // fields tagged 1 to 5 in order are registered once, when the class loads.
    zzai field1 = SchemaBuilder.begin(1);
    zzai field2 = SchemaBuilder.withTag(SchemaBuilder.addField(field1, zzai.class, field1), 2);
    zzai field3 = SchemaBuilder.withTag(SchemaBuilder.addField(field2, zzai.class, field2), 3);
    zzai field4 = SchemaBuilder.withTag(SchemaBuilder.addField(field3, zzai.class, field3), 4);
    zzai field5 = SchemaBuilder.withTag(SchemaBuilder.addField(field4, zzai.class, field4), 5);
    SchemaBuilder.register(SchemaBuilder.addField(field5, zzai.class, field5));
  }
}
