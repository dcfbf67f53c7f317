/*
 * Holds a fixed pool of four threads from NamedThreadFactory, a lock object and a volatile Handler
 * field; createHandler builds an asynchronous Handler for a given looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends MetadataParser {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
    /**
     * volatile, so a Handler written by one thread is visible to other threads.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        // Before API 28 the async Handler constructor is only reachable through reflection.
        try {
            // The constructor takes (Looper, Callback, async). Passing TRUE marks the handler's
            // messages asynchronous, so sync barriers do not hold them back.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // A missing, inaccessible or throwing constructor falls back to a plain synchronous
            // Handler on the same looper, so a Handler is returned in every case.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
