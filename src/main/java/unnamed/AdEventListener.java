/*
 * Routes AppLovin and MAX rewarded-ad events for the sticker details screen. For kind 1, a loaded
 * ad is shown only when the activity's showAdWhenLoaded flag is set. A verified or granted reward
 * builds an AdCallbacks for the activity's current sticker and dialog and delivers the reward
 * through it. For any other kind no activity is held, so every callback does nothing.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.cytenia.peru.ui.StickerDetailsActivity;

import java.util.Map;

/**
 * Rewarded ads of the sticker details screen from AppLovin and MAX. Kind 1 (target: the activity):
 * a loaded ad shows if the user asked for it, and its reward unlocks the sticker. Kind 0: the
 * display events of an AppLovin rewarded ad, which need nothing.
 */
public final class AdEventListener implements AppLovinAdLoadListener, AppLovinAdRewardListener, AppLovinAdDisplayListener,
        MaxRewardedAdListener {

    private final int kind;
    private final Object target;

    public AdEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private StickerDetailsActivity activity() {
        // Only kind 1 treats target as the activity. For any other kind this returns null, which
        // turns both the load callbacks and reward() into no-ops.
        return kind == 1 ? (StickerDetailsActivity) target : null;
    }

    private void reward() {
        StickerDetailsActivity activity = activity();
        if (activity == null) return;
        // No RewardItem is passed, so the unlock uses whatever sticker and dialog the activity
        // holds when the reward arrives, with a fresh one-element flag array.
        new AdCallbacks(activity, new boolean[1], activity.currentSticker, activity.currentDialog).onUserEarnedReward(null);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        StickerDetailsActivity activity = activity();
        if (activity != null && activity.showAdWhenLoaded) {
            // The flag is cleared before showing, so a later load callback cannot show a second ad
            // for the same request.
            activity.showAdWhenLoaded = false;
            // This kind-1 instance is the reward listener, so userRewardVerified unlocks the
            // sticker. The display events go to a kind-0 instance whose callbacks do nothing.
            activity.incentivizedInterstitial.show(activity.getApplicationContext(), this, null, new AdEventListener(0, this));
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        reward();
    }

    @Override
    public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
    }

    @Override
    public void validationRequestFailed(AppLovinAd ad, int responseCode) {
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        StickerDetailsActivity activity = activity();
        if (activity != null && activity.showAdWhenLoaded) {
            activity.showAdWhenLoaded = false;
            // The MAX ad is shown with the stored ADMIN_REWARDED_ADMOB_ID value as its placement
            // string.
            activity.maxRewardedAd.showAd(new AdLoaderHelper(activity).getString("ADMIN_REWARDED_ADMOB_ID"));
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        reward();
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
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
