package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Checks on coroutine scopes. */
public final class ScopeChecks {
    private ScopeChecks() {
    }

    /** Whether the scope's job is still active. */
    public static boolean isActive(CoroutineScope scope) {
        // False once the job completes or is cancelled; a scope without a Job counts as active.
        return CoroutineScopeKt.isActive(scope);
    }
}
