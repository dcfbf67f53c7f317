/*
 * Shared function reference of arity two for ChannelSegments.createSegment. invoke unboxes the
 * first argument as a long id.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentReference extends FunctionAdapter implements Function2 {
    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, ChannelSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    @Override
    public final Object invoke(Object segmentId, Object prevSegment) {
        long id = ((Number) segmentId).longValue();
        ChannelSegment prev = (ChannelSegment) prevSegment;
        // The new segment links to prev and reuses its channel, so a null prev or a null channel
        // fails with NullPointerException.
        return new ChannelSegment(id, prev, Objects.requireNonNull(prev.channel), 0);
    }

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
