package unnamed;

/** Kotlin Result helper: a successful result is the value itself. */
public final class ResultFactory {
    /**
     * There is no wrapper: a success is the bare value, so success(null) returns null.
     */
    public static Object success(Object value) {
        return value;
    }
}
