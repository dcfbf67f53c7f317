/*
 * Wraps Handler.createAsync, whose messages are not held back by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler.createAsync, from API 28. */
public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
