/*
 * Lets one builder type stand in for four marker interfaces from the ML Kit internal packages.
 * Values pass between steps as plain Object, with unchecked casts to the caller's type. tag makes
 * a SchemaBuilder. with casts that back, records one property and returns the property map, not
 * the builder. The next tag step or build then takes that map. So with must be given the object a
 * tag step returned, never the map an earlier with returned.
 */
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
    /**
     * The tag lives only on the builder; the map that with hands on does not carry it.
     */
    public final int tag;
    /**
     * LinkedHashMap keeps properties in insertion order. Putting the same annotation type again
     * replaces its value but keeps its first position.
     */
    public final Map<Object, Object> properties = new LinkedHashMap<>();

    public SchemaBuilder(int tag) {
        this.tag = tag;
    }

    /** A new field with the tag number. */
    @SuppressWarnings("unchecked")
    public static <T> T tag(int tag) {
        // Because of erasure, the cast to T is not checked here. It fails with ClassCastException
        // at the caller's assignment unless T is SchemaBuilder or one of its supertypes or
        // interfaces.
        return (T) new SchemaBuilder(tag);
    }

    /** Adds a property to the field; returns the field's properties. */
    @SuppressWarnings("unchecked")
    public static <T> T with(Object field, Object type, Object value) {
        // Passing the map from an earlier with call instead of a builder throws ClassCastException
        // here.
        SchemaBuilder schema = (SchemaBuilder) field;
        schema.properties.put(type, value);
        // Returns the builder's live map, not a copy, so later puts through the same builder show
        // in it.
        return (T) schema.properties;
    }

    /** The field after one whose properties are done. */
    public static <T> T tag(Object previousProperties, int tag) {
        // previousProperties is not read; it only lets the call follow with in a chain. The new
        // builder has no link to the previous field.
        return tag(tag);
    }

    /** The finished properties of the last field. */
    @SuppressWarnings("unchecked")
    public static <T> T build(Object properties) {
        // Returns its argument unchanged, cast unchecked to the caller's type.
        return (T) properties;
    }

    /** "Index:5, Size:3" style message of a bad index. */
    public static String indexMessage(int index, String indexLabel, int size, String sizeLabel) {
        // Plain concatenation with nothing added, so the labels must carry their own punctuation:
        // indexMessage(5, "Index:", 3, ", Size:") gives "Index:5, Size:3".
        return indexLabel + index + sizeLabel + size;
    }

    /**
     * Each name from here through visionCommonTag does exactly what tag(int) does.
     */
    public static <T> T begin(int tag) { return tag(tag); }
    public static <T> T commonTag(int tag) { return tag(tag); }
    public static <T> T createTag(int tag) { return tag(tag); }
    public static <T> T field(int tag) { return tag(tag); }
    public static <T> T firstSegmentationTag(int tag) { return tag(tag); }
    public static <T> T firstTag(int tag) { return tag(tag); }
    public static <T> T newCommonTag(int tag) { return tag(tag); }
    public static <T> T newSegmentationTag(int tag) { return tag(tag); }
    public static <T> T newTag(int tag) { return tag(tag); }
    public static <T> T of(int tag) { return tag(tag); }
    public static <T> T ofBundled(int tag) { return tag(tag); }
    public static <T> T property(int tag) { return tag(tag); }
    public static <T> T segmentationTag(int tag) { return tag(tag); }
    public static <T> T start(int tag) { return tag(tag); }
    public static <T> T startAiTag(int tag) { return tag(tag); }
    public static <T> T startBcTag(int tag) { return tag(tag); }
    public static <T> T startCcTag(int tag) { return tag(tag); }
    public static <T> T startRaw(int tag) { return tag(tag); }
    public static <T> T startWrapped(int tag) { return tag(tag); }
    public static <T> T subjectField(int tag) { return tag(tag); }
    public static <T> T subjectSegmentationTag(int tag) { return tag(tag); }
    public static <T> T visionCommonTag(int tag) { return tag(tag); }

    /**
     * Each of these delegates to with unchanged, so the same rule on the field argument holds.
     */
    public static <T> T addAiField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T addBcField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T addCcField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T addField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T addSegmentationField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T annotate(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T annotations(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T commonField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T describe(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T field(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T segmentationField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T subfield(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T subjectSegmentationField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T subjectSubfield(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T then(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T thenRaw(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T thenWrapped(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T visionCommonField(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T withBundled(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T withCommonProperty(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T withProperty(Object field, Object type, Object value) { return with(field, type, value); }
    public static <T> T withSegmentationProperty(Object field, Object type, Object value) { return with(field, type, value); }

    /**
     * Each ignores the previous properties and starts a fresh builder, as tag(Object, int) does.
     */
    public static <T> T next(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextAiTag(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextBcTag(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextCommonTag(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextProperty(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextTag(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T nextVisionCommonTag(Object previousProperties, int tag) { return tag(tag); }
    public static <T> T withTag(Object previousProperties, int tag) { return tag(tag); }

    /**
     * Each returns its argument unchanged, as build does.
     */
    public static <T> T buildDescriptor(Object properties) { return build(properties); }
    public static <T> T finish(Object properties) { return build(properties); }
    public static <T> T finishField(Object properties) { return build(properties); }
    public static <T> T register(Object properties) { return build(properties); }
}
