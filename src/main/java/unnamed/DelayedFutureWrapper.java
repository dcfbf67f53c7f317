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
    public final boolean cancel(boolean z) {
        boolean cancel = this.zza().cancel(z);
        if (cancel) {
            scheduledFuture.cancel(z);
        }

        return cancel;

    }

    @Override
    public final int compareTo(Object o) {
        return scheduledFuture.compareTo((Delayed) o);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return scheduledFuture.getDelay(timeUnit);
    }
}
