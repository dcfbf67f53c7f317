package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The future a callback completes. */
public final class FutureHandle {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /** Runs the listener on the executor once the future completes, however it ends. */
    public void addListener(Runnable listener, Executor executor) {
        // The listener ignores the value and the error, so failure and cancellation trigger it
        // too.
        future.whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
