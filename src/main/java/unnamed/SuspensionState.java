package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspend body returns when it has suspended (Kotlin's COROUTINE_SUSPENDED). */
public final class SuspensionState {
    /**
     * One shared object; test a result against it with ==.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspensionState() {
    }
}
