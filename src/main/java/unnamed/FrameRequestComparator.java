package unnamed;

import java.util.Comparator;

/** Orders the timeline's frame requests: lower priority value first, then the older request. */
public final class FrameRequestComparator implements Comparator<Runnable> {
    public final int kind;

    public FrameRequestComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Runnable a, Runnable b) {
        // Both runnables must be FrameExtractTask instances, or these casts throw
        // ClassCastException.
        FrameExtractTask first = (FrameExtractTask) a;
        FrameExtractTask second = (FrameExtractTask) b;
        int byPriority = Integer.compare(first.attempt, second.attempt);
        // Equal attempt values fall back to requestTime, so the older request sorts first.
        return byPriority != 0 ? byPriority : Long.compare(first.requestTime, second.requestTime);
    }
}
