package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A result set once: null until then. */
public final class DeferredResult {
    private final AtomicReference<Object> state = new AtomicReference<>();

    public Object currentState() {
        return state.get();
    }

    /**
     * Sets the result when the state is still the expected one: the new state; RESULT_ALREADY when
     * a result was set before, RESULT_RETRY when the state changed meanwhile.
     */
    public Object tryComplete(Object expected, Object proposed) {
        // Any non-null expected state means a result exists, so nothing is written.
        if (expected != null) {
            return ChannelUtils.RESULT_ALREADY;
        }
        // Only null is replaced; a lost race gives RESULT_RETRY, and the caller reads the state
        // again.
        return state.compareAndSet(null, proposed) ? proposed : ChannelUtils.RESULT_RETRY;
    }
}
