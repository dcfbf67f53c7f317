/*
 * Pairs a task with its scheduler and its delay in milliseconds. future is the only mutable field
 * and stays null until something assigns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfpz;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskHolder {
    public ScheduledFuture future;
    public final zzfpz scheduler;
    public final Runnable task;
    public final long delayMs;

    public ScheduledTaskHolder(zzfpz scheduler, Runnable task, long delayMs) {
        this.scheduler = scheduler;
        this.task = task;
        this.delayMs = delayMs;
    }
}
