/*
 * Pairs a delegate future with a ScheduledFuture so the pair can act as a scheduled future. Delay
 * and ordering come from the ScheduledFuture, while cancellation goes to the delegate first.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhcz;
import com.google.android.gms.internal.ads.zzheb;
import com.google.android.gms.internal.ads.zzheq;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFutureWrapper extends zzheb implements zzheq {
    public final ScheduledFuture scheduledFuture;

    public DelayedFutureWrapper(zzhcz delegate, ScheduledFuture scheduledFuture) {
        super(delegate);
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The ScheduledFuture is cancelled only when the delegate's cancel succeeds, and the
        // returned value reports the delegate's outcome alone.
        boolean cancelled = this.zza().cancel(mayInterruptIfRunning);
        if (cancelled) {
            scheduledFuture.cancel(mayInterruptIfRunning);
        }

        return cancelled;

    }

    @Override
    public final int compareTo(Object o) {
        // Ordering compares only the ScheduledFuture's delay with the other Delayed.
        return scheduledFuture.compareTo((Delayed) o);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return scheduledFuture.getDelay(timeUnit);
    }
}
