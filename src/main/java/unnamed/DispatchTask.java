/*
 * Runs only for kind 21. It passes the stored URL and parameters to the handler's zzb, with null
 * for the last two arguments. Any other kind does nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.zzftx;

/** Kind 21: hands a click URL on to the ad click handler. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final zzftx handler;
    public final String url;
    public final zzv params;

    public DispatchTask(int kind, zzftx handler, String url, zzv params) {
        this.kind = kind;
        this.handler = handler;
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        if (kind == 21) {
            handler.zzb(url, params, null, null);
        }
    }
}
