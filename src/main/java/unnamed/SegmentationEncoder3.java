/*
 * Provides a singleton encoder for zzmp messages. Its static block builds five zzcc property
 * descriptors, tagged 1 to 5, by chaining SchemaBuilder.addSegmentationField and
 * EncoderUtilsExt.nextTag, with each step starting from the previous result. The last descriptor
 * goes to SchemaBuilder.finish.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmp;

public final class SegmentationEncoder3 implements Encoder {
    public static final SegmentationEncoder3 instance = new SegmentationEncoder3();

    static {
        Class<zzcc> type1 = zzcc.class;
        Class<zzcc> type2 = zzcc.class;
        Class<zzcc> type3 = zzcc.class;
        Class<zzcc> type4 = zzcc.class;
        Class<zzcc> type5 = zzcc.class;
        // Tags must go up by one in order, because each property is derived from the one before
        // it.
        zzcc property1 = SchemaBuilder.firstSegmentationTag(1);
        zzcc property2 = EncoderUtilsExt.nextTag(SchemaBuilder.addSegmentationField(property1, type1, property1), 2);
        zzcc property3 = EncoderUtilsExt.nextTag(SchemaBuilder.addSegmentationField(property2, type2, property2), 3);
        zzcc property4 = EncoderUtilsExt.nextTag(SchemaBuilder.addSegmentationField(property3, type3, property3), 4);
        zzcc property5 = EncoderUtilsExt.nextTag(SchemaBuilder.addSegmentationField(property4, type4, property4), 5);
        SchemaBuilder.finish(SchemaBuilder.addSegmentationField(property5, type5, property5));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        zzmp message = (zzmp) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
