package unnamed;

import java.util.concurrent.CompletableFuture;

/** The future a callback completes. */
public final class FutureHandle {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
}
