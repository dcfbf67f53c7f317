/*
 * Drives a banner's visibility from MAX ad view callbacks. For kind 0, a loaded ad makes the
 * banner visible and a failed load sets it GONE, so it takes no layout space. Display, hide, click
 * and expand callbacks do nothing.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Kind 0: a MAX banner shows once an ad arrived and stays hidden otherwise. */
public final class MaxListener implements MaxAdViewAdListener {

    private final View banner;
    /**
     * Only 0 has behaviour; any other value leaves the banner as it is.
     */
    private final int kind;

    public MaxListener(View banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (kind == 0) banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (kind == 0) banner.setVisibility(View.GONE);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
