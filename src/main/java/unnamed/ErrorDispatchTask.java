package unnamed;

import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.zzftx;

/** Kind 4: a click URL could not be resolved (the error), so the original URL goes to the ad click
 * handler. */
public final class ErrorDispatchTask implements Runnable {
    public final EmojiMetadataRepo source;
    public final Throwable error;
    public final zzftx handler;
    public final String url;
    public final zzv params;
    public final int kind;
    public final boolean flag;

    public ErrorDispatchTask(EmojiMetadataRepo source, Throwable error, zzftx handler, String url, zzv params, int kind, boolean flag) {
        this.source = source;
        this.error = error;
        this.handler = handler;
        this.url = url;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only kind 4 does anything; for any other kind, running this has no effect.
        if (kind == 4) {
            // The original URL goes on with its params; the two trailing arguments are passed as
            // null.
            handler.zzb(url, params, null, null);
        }
    }
}
