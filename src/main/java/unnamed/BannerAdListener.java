/*
 * Listens to a banner ad's load outcome and sets the banner view's visibility to match, but only
 * when kind is 0; any other kind ignores both events.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Kind 0: a banner takes space only once it has loaded. */
public final class BannerAdListener extends AdListener {

    private final int kind;
    private final View banner;

    public BannerAdListener(int kind, View banner) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        if (kind == 0) banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so a failed banner takes no layout space.
        if (kind == 0) banner.setVisibility(View.GONE);
    }
}
