package unnamed;

/** The one value a coroutine body returns when it has nothing to return (Kotlin's Unit). */
public final class CoroutineUnit {
    public static final CoroutineUnit INSTANCE = new CoroutineUnit();

    @Override
    public String toString() {
        // Prints as Kotlin's Unit does.
        return "kotlin.Unit";
    }
}
