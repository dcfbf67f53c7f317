/*
 * Holds a shared Encoder instance for zzrj values. When the class is initialised, it runs
 * SchemaBuilder through a chain of twelve zzbc tags numbered 1 to 12. INSTANCE is assigned before
 * any SchemaBuilder call. Each step passes the previous tag, with the zzbc class, to
 * SchemaBuilder.commonField, then asks nextCommonTag for the following number. The last field is
 * closed with finishField.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_common.zzrj;

public final class MlCommonEncoder
implements Encoder {
    public static final MlCommonEncoder INSTANCE;

    static {
        zzbc tag1;
        zzbc tag2;
        zzbc tag3;
        zzbc tag4;
        zzbc tag5;
        zzbc tag6;
        zzbc tag7;
        zzbc tag8;
        zzbc tag9;
        zzbc tag10;
        zzbc tag11;
        zzbc tag12;
        INSTANCE = new MlCommonEncoder();
        // Each of the twelve Class values is the same zzbc class, and each goes to the commonField
        // call with the matching number.
        Class<zzbc> tagType = zzbc.class;
        Class<zzbc> tagType2 = zzbc.class;
        Class<zzbc> tagType3 = zzbc.class;
        Class<zzbc> tagType4 = zzbc.class;
        Class<zzbc> tagType5 = zzbc.class;
        Class<zzbc> tagType6 = zzbc.class;
        Class<zzbc> tagType7 = zzbc.class;
        Class<zzbc> tagType8 = zzbc.class;
        Class<zzbc> tagType9 = zzbc.class;
        Class<zzbc> tagType10 = zzbc.class;
        Class<zzbc> tagType11 = zzbc.class;
        Class<zzbc> tagType12 = zzbc.class;
        // The chain is strictly sequential: each tag is obtained from the field built on the tag
        // before it. For example, tag3 comes from nextCommonTag applied to the field on tag2, with
        // the number 3. The numbers are written out as literals, not counted, so a new field must
        // be threaded between its neighbours and given its number by hand.
        tag1 = SchemaBuilder.commonTag(1);
        tag2 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag1, tagType, tag1), 2);
        tag3 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag2, tagType2, tag2), 3);
        tag4 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag3, tagType3, tag3), 4);
        tag5 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag4, tagType4, tag4), 5);
        tag6 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag5, tagType5, tag5), 6);
        tag7 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag6, tagType6, tag6), 7);
        tag8 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag7, tagType7, tag7), 8);
        tag9 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag8, tagType8, tag8), 9);
        tag10 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag9, tagType9, tag9), 10);
        tag11 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag10, tagType10, tag10), 11);
        tag12 = SchemaBuilder.nextCommonTag(SchemaBuilder.commonField(tag11, tagType11, tag11), 12);
        // finishField closes the field built on tag12, and no further tag is requested.
        SchemaBuilder.finishField(SchemaBuilder.commonField(tag12, tagType12, tag12));
    }

    @Override
    public final void encode(Object value, Object context) {
        value = (zzrj)value;
        context = (EncoderContext)context;
        throw null;
    }
}
