/*
 * Fills a list row's container from MAX native ad load callbacks.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** Puts a loaded MAX native ad into its list row. */
public final class NativeAdListener extends MaxNativeAdListener {

    private final MaxNativeAdViewHolder holder;

    public NativeAdListener(MaxNativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        // Any ad already in the container is removed before the new one is added. A null view
        // leaves the row empty.
        holder.adContainer.removeAllViews();
        if (view != null) holder.adContainer.addView(view);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load also empties the row, so an earlier ad does not stay shown.
        holder.adContainer.removeAllViews();
    }
}
