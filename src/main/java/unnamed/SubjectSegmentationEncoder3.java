/*
 * An encoder singleton for zznm messages. Its static block builds a two-level schema, field 1
 * wrapped by field 2, through SchemaBuilder. encode casts its two arguments to the message and
 * EncoderContext types.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zznm;

public final class SubjectSegmentationEncoder3 implements Encoder {
   public static final SubjectSegmentationEncoder3 INSTANCE;

    public SubjectSegmentationEncoder3() {
    }

    @Override
   public final void encode(Object value, Object context) {
      zznm message = (zznm) value;
      EncoderContext encoderContext = (EncoderContext) context;

      throw null;
   }

   static {
      INSTANCE = new SubjectSegmentationEncoder3();
      Class<zzcd> firstClass = zzcd.class;
      Class<zzcd> secondClass = zzcd.class;
      zzcd firstTag = SchemaBuilder.subjectField(1);
      // The second level is tagged through EncoderUtilsExt.tag, not SchemaBuilder, before build
      // receives the result.
      zzcd secondTag = EncoderUtilsExt.tag(SchemaBuilder.subjectSubfield(firstTag, firstClass, firstTag), 2);
      SchemaBuilder.build(SchemaBuilder.subjectSubfield(secondTag, secondClass, secondTag));
   }
}
