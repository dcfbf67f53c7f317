/*
 * Shared Encoder instance for zzqo values. Class initialisation assigns INSTANCE, then chains five
 * zzcd tags numbered 1 to 5. Tag 1 comes from SchemaBuilder.subjectSegmentationTag, and each later
 * tag comes from EncoderUtilsExt.nextSubjectSegmentationTag applied to the field built on the tag
 * before it.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqo;

public final class SubjectSegmentationEncoder2
implements Encoder {
    public static final SubjectSegmentationEncoder2 INSTANCE;

    static {
        zzcd tag1;
        zzcd tag2;
        zzcd tag3;
        zzcd tag4;
        zzcd tag5;
        INSTANCE = new SubjectSegmentationEncoder2();
        Class<zzcd> tagType = zzcd.class;
        Class<zzcd> tagType2 = zzcd.class;
        Class<zzcd> tagType3 = zzcd.class;
        Class<zzcd> tagType4 = zzcd.class;
        Class<zzcd> tagType5 = zzcd.class;
        tag1 = SchemaBuilder.subjectSegmentationTag(1);
        // Each number is a literal rather than a count, so a new field has to be threaded between
        // its neighbours and given its number by hand. The field built on tag5 is closed by
        // finishField.
        tag2 = EncoderUtilsExt.nextSubjectSegmentationTag(SchemaBuilder.subjectSegmentationField(tag1, tagType, tag1), 2);
        tag3 = EncoderUtilsExt.nextSubjectSegmentationTag(SchemaBuilder.subjectSegmentationField(tag2, tagType2, tag2), 3);
        tag4 = EncoderUtilsExt.nextSubjectSegmentationTag(SchemaBuilder.subjectSegmentationField(tag3, tagType3, tag3), 4);
        tag5 = EncoderUtilsExt.nextSubjectSegmentationTag(SchemaBuilder.subjectSegmentationField(tag4, tagType4, tag4), 5);
        SchemaBuilder.finishField(SchemaBuilder.subjectSegmentationField(tag5, tagType5, tag5));
    }

    @Override
    public final void encode(Object value, Object context) {
        value = (zzqo)value;
        context = (EncoderContext)context;
        throw null;
    }
}
