package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One field of an encoder's schema: its tag number and its properties (annotation type to value).
 * The static steps build a schema field by field: a tag, its properties, then the next tag; the
 * many names are the steps as each encoder calls them.
 */
public final class SchemaBuilder implements zzai, zzbc, zzcc, zzcd {
    public final int tag;
    public final Map<Object, Object> properties = new LinkedHashMap<>();

    public SchemaBuilder(int tag) {
        this.tag = tag;
    }

    /** A new field with the tag number. */
    @SuppressWarnings("unchecked")
    public static <T> T tag(int tag) {
        return (T) new SchemaBuilder(tag);
    }

    /** Adds a property to the field; returns the field's properties. */
    @SuppressWarnings("unchecked")
    public static <T> T with(Object field, Object type, Object value) {
        SchemaBuilder schema = (SchemaBuilder) field;
        schema.properties.put(type, value);
        return (T) schema.properties;
    }

    /** The field after one whose properties are done. */
    public static <T> T tag(Object previousProperties, int tag) {
        return tag(tag);
    }

    /** The finished properties of the last field. */
    @SuppressWarnings("unchecked")
    public static <T> T build(Object properties) {
        return (T) properties;
    }

    /** "Index:5, Size:3" style message of a bad index. */
    public static String indexMessage(int index, String indexLabel, int size, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    public static <T> T begin(int n) { return tag(n); }
    public static <T> T commonTag(int n) { return tag(n); }
    public static <T> T createTag(int n) { return tag(n); }
    public static <T> T field(int n) { return tag(n); }
    public static <T> T firstSegmentationTag(int n) { return tag(n); }
    public static <T> T firstTag(int n) { return tag(n); }
    public static <T> T newCommonTag(int n) { return tag(n); }
    public static <T> T newSegmentationTag(int n) { return tag(n); }
    public static <T> T newTag(int n) { return tag(n); }
    public static <T> T of(int n) { return tag(n); }
    public static <T> T ofBundled(int n) { return tag(n); }
    public static <T> T property(int n) { return tag(n); }
    public static <T> T segmentationTag(int n) { return tag(n); }
    public static <T> T start(int n) { return tag(n); }
    public static <T> T startAiTag(int n) { return tag(n); }
    public static <T> T startBcTag(int n) { return tag(n); }
    public static <T> T startCcTag(int n) { return tag(n); }
    public static <T> T startRaw(int n) { return tag(n); }
    public static <T> T startWrapped(int n) { return tag(n); }
    public static <T> T subjectField(int n) { return tag(n); }
    public static <T> T subjectSegmentationTag(int n) { return tag(n); }
    public static <T> T visionCommonTag(int n) { return tag(n); }

    public static <T> T addAiField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T addBcField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T addCcField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T addField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T addSegmentationField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T annotate(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T annotations(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T commonField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T describe(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T field(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T segmentationField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T subfield(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T subjectSegmentationField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T subjectSubfield(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T then(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T thenRaw(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T thenWrapped(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T visionCommonField(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T withBundled(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T withCommonProperty(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T withProperty(Object f, Object t, Object v) { return with(f, t, v); }
    public static <T> T withSegmentationProperty(Object f, Object t, Object v) { return with(f, t, v); }

    public static <T> T next(Object p, int n) { return tag(n); }
    public static <T> T nextAiTag(Object p, int n) { return tag(n); }
    public static <T> T nextBcTag(Object p, int n) { return tag(n); }
    public static <T> T nextCommonTag(Object p, int n) { return tag(n); }
    public static <T> T nextProperty(Object p, int n) { return tag(n); }
    public static <T> T nextTag(Object p, int n) { return tag(n); }
    public static <T> T nextVisionCommonTag(Object p, int n) { return tag(n); }
    public static <T> T withTag(Object p, int n) { return tag(n); }

    public static <T> T buildDescriptor(Object p) { return build(p); }
    public static <T> T finish(Object p) { return build(p); }
    public static <T> T finishField(Object p) { return build(p); }
    public static <T> T register(Object p) { return build(p); }
}
