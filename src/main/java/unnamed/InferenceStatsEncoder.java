/*
 * Singleton encoder that writes three fields of a zzdr stats value into an EncoderContext, using
 * descriptors built once in the class initializer.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzcc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzdr;

import java.io.IOException;

public final class InferenceStatsEncoder
    implements Encoder
{
    public static final FieldDescriptor LOG_EVENT_KEY_DESCRIPTOR;
    public static final FieldDescriptor EVENT_COUNT_DESCRIPTOR;
    public static final FieldDescriptor INFERENCE_DURATION_DESCRIPTOR;

    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    public InferenceStatsEncoder() { }

    @Override
    public final void encode(Object value, Object context)
        throws IOException
    {
        zzdr stats = (zzdr)value;
        EncoderContext encoderContext = (EncoderContext)context;
        // Fields go out in tag order 1, 2, 3: zza as logEventKey, zzc as eventCount and zzb as
        // inferenceDurationStats, so the getter letters do not follow the tag order.
        encoderContext.add(LOG_EVENT_KEY_DESCRIPTOR, stats.zza());
        encoderContext.add(EVENT_COUNT_DESCRIPTOR, stats.zzc());
        encoderContext.add(INFERENCE_DURATION_DESCRIPTOR, stats.zzb());
    }

    static
    {
        // Each descriptor pairs a field name with proto annotations made from a fresh zzcc tag
        // numbered 1, 2 or 3; the tags are not chained to each other.
        Class class1 = zzcc.class;
        zzcc tag1 = SchemaBuilder.startCcTag(1);
        LOG_EVENT_KEY_DESCRIPTOR = new FieldDescriptor("logEventKey", StringUtils.protoAnnotations(SchemaBuilder.addCcField(tag1, class1, tag1)));
        Class class2 = zzcc.class;
        zzcc tag2 = SchemaBuilder.startCcTag(2);
        EVENT_COUNT_DESCRIPTOR = new FieldDescriptor("eventCount", StringUtils.protoAnnotations(SchemaBuilder.addCcField(tag2, class2, tag2)));
        Class class3 = zzcc.class;
        zzcc tag3 = SchemaBuilder.startCcTag(3);
        INFERENCE_DURATION_DESCRIPTOR = new FieldDescriptor("inferenceDurationStats", StringUtils.protoAnnotations(SchemaBuilder.addCcField(tag3, class3, tag3)));
    }
}
