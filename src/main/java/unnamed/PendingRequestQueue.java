package unnamed;

import com.google.android.gms.internal.ads.zzeqp;
import com.google.android.gms.internal.ads.zzflq;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** The ads requests waiting their turn, and the outcome of each one that ran (null when it failed). */
public class PendingRequestQueue {
    public final ArrayDeque<zzflq> queue = new ArrayDeque<>();
    /**
     * A null value means the request failed. containsKey tells that apart from a request that
     * never ran.
     */
    public final Map<zzflq, zzeqp> outcomes = new HashMap<>();

    /**
     * Returns null when no request is waiting.
     */
    public zzflq poll() {
        return queue.poll();
    }

    public void markFailed(zzflq request) {
        outcomes.put(request, null);
    }

    public void markSucceeded(zzeqp result, zzflq request) {
        outcomes.put(request, result);
    }
}
