package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/** An AppLovin interstitial for the pack list arrived (kind 0: the dialog's, kind 1: the ad service's). */
public final class AppLovinLoadListener implements AppLovinAdLoadListener {

    private final StickerPackAdapter adapter;
    private final int kind;

    public AppLovinLoadListener(StickerPackAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // The newest ad replaces any earlier one; kind changes nothing here.
        adapter.appLovinAd = ad;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // A failure clears any earlier ad, so no old ad stays in the adapter.
        adapter.appLovinAd = null;
    }
}
