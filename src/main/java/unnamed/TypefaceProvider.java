package unnamed;

import kotlin.ResultKt;

/** Kotlin Result helpers: a failed result value, and rethrowing the failure a result holds. */
public final class TypefaceProvider {
    public static Object failure(Throwable cause) {
        return ResultKt.createFailure(cause);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
