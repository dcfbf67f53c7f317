package unnamed;

import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/** Kind 0: an AppLovin banner shows once an ad arrived and stays hidden otherwise. */
public final class AppLovinListener implements AppLovinAdLoadListener {

    private final View banner;
    private final int kind;

    public AppLovinListener(View banner, int kind) {
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // Other kinds leave the banner as it is on both outcomes.
        if (kind == 0) banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // GONE rather than INVISIBLE, so a banner that failed takes no space.
        if (kind == 0) banner.setVisibility(View.GONE);
    }
}
