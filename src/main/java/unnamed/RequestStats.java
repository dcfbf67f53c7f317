/*
 * Holds counters for loads, successes and failures, all starting at zero, together with a zzfov
 * lock object and the creation and last-update times.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfov;

public final class RequestStats {
    public long lastUpdatedAt;
    public int loadCount;
    public final zzfov lock;
    public final long createdAt;
    public int successCount;
    public int failureCount;

    public RequestStats() {
        this.lock = new zzfov();
        this.loadCount = 0;
        this.successCount = 0;
        this.failureCount = 0;
        // A single clock reading sets both times, so they start equal and lastUpdatedAt can later
        // move on while createdAt stays fixed.
        long now = zzt.zzk().currentTimeMillis();
        this.createdAt = now;
        this.lastUpdatedAt = now;
    }
}
