package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/** Kind 17: clicks on an AppLovin interstitial need nothing from the app. */
public final class AdClickListener implements AppLovinAdClickListener {

    private final int kind;

    public AdClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
    }
}
