package unnamed;

/** Kotlin's Unit, the value a coroutine body returns when it has nothing to return. */
public final class CoroutineUnit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
