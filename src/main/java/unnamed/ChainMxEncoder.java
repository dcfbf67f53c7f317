/*
 * Singleton encoder for zzmx segmentation messages. The static block runs once, when the class
 * initializes, and builds a chain of fifteen field tags. SchemaBuilder creates the first tag,
 * attaches each property and builds the final descriptor. EncoderUtilsExt advances the chain to
 * the next tag number. encode requires a zzmx value and an EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmx;

public final class ChainMxEncoder implements Encoder {
    public static final ChainMxEncoder INSTANCE = new ChainMxEncoder();

    // Builds the field descriptor chain for tags 1 to 15; the result is not kept.
    static {
        // Tag 1 seeds the chain; each later tag is derived from the one before it.
        zzcc tag1 = SchemaBuilder.newSegmentationTag(1);
        // Each step first attaches a zzcc-typed property to the previous tag, then moves to the
        // next number, so the steps must run in this order.
        zzcc tag2 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag1, zzcc.class, tag1), 2);
        zzcc tag3 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag2, zzcc.class, tag2), 3);
        zzcc tag4 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag3, zzcc.class, tag3), 4);
        zzcc tag5 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag4, zzcc.class, tag4), 5);
        zzcc tag6 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag5, zzcc.class, tag5), 6);
        zzcc tag7 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag6, zzcc.class, tag6), 7);
        zzcc tag8 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag7, zzcc.class, tag7), 8);
        zzcc tag9 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag8, zzcc.class, tag8), 9);
        zzcc tag10 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag9, zzcc.class, tag9), 10);
        zzcc tag11 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag10, zzcc.class, tag10), 11);
        zzcc tag12 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag11, zzcc.class, tag11), 12);
        zzcc tag13 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag12, zzcc.class, tag12), 13);
        zzcc tag14 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag13, zzcc.class, tag13), 14);
        zzcc tag15 = EncoderUtilsExt.nextSegmentationTag(SchemaBuilder.withSegmentationProperty(tag14, zzcc.class, tag14), 15);
        // Tag 15 ends the chain: its property is attached and then passed to buildDescriptor.
        SchemaBuilder.buildDescriptor(SchemaBuilder.withSegmentationProperty(tag15, zzcc.class, tag15));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Any value that is not a zzmx fails here with ClassCastException.
        zzmx message = (zzmx) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
