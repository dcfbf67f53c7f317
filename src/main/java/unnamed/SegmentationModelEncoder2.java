/*
 * Exposes one shared Encoder instance. Class setup builds three zzcc tags numbered 1, 2 and 3,
 * annotates each with the zzcc class, chains each to the next through TagChain.next, and hands the
 * last to EncoderRegistry.finish.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzmg;

public final class SegmentationModelEncoder2 implements Encoder {
   public static final SegmentationModelEncoder2 INSTANCE = new SegmentationModelEncoder2();

   static {
      Class<zzcc> firstType = zzcc.class;
      Class<zzcc> secondType = zzcc.class;
      Class<zzcc> thirdType = zzcc.class;
      zzcc firstTag = EncoderRegistry.createTag(1);
      // Each step feeds the previous annotated tag forward, so the numbers join in the order 1, 2,
      // 3.
      zzcc secondTag = TagChain.next(EncoderRegistry.annotate(firstTag, firstType, firstTag), 2);
      zzcc thirdTag = TagChain.next(EncoderRegistry.annotate(secondTag, secondType, secondTag), 3);
      EncoderRegistry.finish(EncoderRegistry.annotate(thirdTag, thirdType, thirdTag));
   }

   @Override
   public final void encode(Object model, Object writer) {
      zzmg modelInfo = (zzmg)model;
      EncoderContext output = (EncoderContext)writer;
      throw null;
   }
}
