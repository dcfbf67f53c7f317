package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** When the AppLovin interstitial closes, the pack the user chose opens and a new ad loads. */
public final class AppLovinDisplayListener implements AppLovinAdDisplayListener {

    private final StickerPackAdapter adapter;

    public AppLovinDisplayListener(StickerPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        // Cleared first, so the shown ad is not offered again while the next one loads.
        adapter.appLovinAd = null;
        adapter.navigateToPack();
        adapter.loadAppLovinAd();
    }
}
