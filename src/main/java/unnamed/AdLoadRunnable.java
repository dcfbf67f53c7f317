/*
 * Runs a deferred banner load. Only an instance built with kind 4 calls loadAd on its AdView with
 * the stored request; any other kind does nothing, and owner is held but never read.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Kind 4: loads a banner once the ads SDK is ready. */
public final class AdLoadRunnable implements Runnable {

    private final int kind;
    private final Object owner;
    private final AdView adView;
    private final AdRequest request;

    public AdLoadRunnable(int kind, Object owner, AdView adView, AdRequest request) {
        this.kind = kind;
        this.owner = owner;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public void run() {
        if (kind == 4) adView.loadAd(request);
    }
}
