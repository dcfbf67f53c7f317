/*
 * Cancellation state that supplies a default CancellationException naming the continuation when no
 * cause is given. The static initializer finds the memory offset of the _resumed$volatile field
 * through UnsafeAccess, and any failure there is rethrown unchecked during class initialization.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

public final class ResumeOnceCancellation extends CancelState {
    private volatile int _resumed$volatile = 0;
    public static final long RESUMED_OFFSET;

    public ResumeOnceCancellation(Continuation continuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }

    static {
        try {
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnceCancellation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
