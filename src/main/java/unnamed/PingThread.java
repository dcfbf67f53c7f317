package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;

/** The thread that sends one ad ping (a copy of Google Mobile Ads' pinger thread); without the ads SDK it sends nothing. */
public class PingThread extends Thread {
    public final zzf pinger;
    public final Context context;
    public final String url;

    /**
     * There is no run override and no Runnable, so starting this thread sends nothing.
     */
    public PingThread(zzf pinger, Context context, String url) {
        this.pinger = pinger;
        this.context = context;
        this.url = url;
    }
}
