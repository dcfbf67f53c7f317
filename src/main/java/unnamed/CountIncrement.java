package unnamed;

import java.util.function.BiFunction;

/** Adds two counts (the timeline's attempts per second). */
public final class CountIncrement implements BiFunction<Integer, Integer, Integer> {
    @Override
    public Integer apply(Integer a, Integer b) {
        // A null count throws NullPointerException on unboxing; a sum past Integer.MAX_VALUE
        // wraps.
        return a + b;
    }
}
