package unnamed;

import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-memory data store: its state, the requests sent to it, and read and write, which move the
 * state to the stored data.
 */
public final class ActiveLockStore {
    /** The stores working at the moment. */
    public static final Set<Object> activeEntries = ConcurrentHashMap.newKeySet();

    public final State state = new State();
    public final Messages messages = new Messages();
    public Object data;

    /** Reads the stored data into the state. */
    public Object read(Object continuation) {
        // Each read wraps the data in a new ValueState, even when data is null.
        state.value = new ValueState(data);
        // Finishes at once and never suspends.
        return CoroutineUnit.INSTANCE;
    }

    /** Stores the request's data and shows it in the state. */
    public Object write(WriteRequest request, Object continuation) {
        // The data is stored before the state is updated, so the state never shows data that is
        // not stored.
        data = request.value;
        state.value = new ValueState(data);
        return CoroutineUnit.INSTANCE;
    }

    /** The store's current state; collecting hands it to the collector. */
    public static final class State {
        /**
         * Stays EmptyState until the first read or write.
         */
        public StateValue value = EmptyState.INSTANCE;

        public StateValue current() {
            return value;
        }

        public Object collect(ValueTransform collector, CallbackContext continuation) {
            // Hands the collector the current value once.
            return collector.transform(value, continuation);
        }
    }

    /** The requests sent to the store, in order. */
    public static final class Messages {
        public final ArrayDeque<Object> queue = new ArrayDeque<>();

        /**
         * Synchronized because ArrayDeque itself is not thread-safe.
         */
        public synchronized void send(Object message) {
            queue.add(message);
        }
    }
}
