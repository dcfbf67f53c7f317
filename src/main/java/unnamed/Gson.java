package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The JSON converter: its type adapter factories in order, and the fallback factory. */
public class Gson {
    /**
     * Kept in insertion order; the fallback factory is held apart, not in this list.
     */
    public final List<TypeAdapterFactory> factories = new ArrayList<>();
    public FallbackFactory fallbackFactory;
}
