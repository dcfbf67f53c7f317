package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.StickerDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Kind 0: loads the AdMob rewarded ad of the sticker details screen (started from a background
 * thread, the load itself runs on the main thread); once loaded it shows if the user asked for it.
 */
public final class AdLoadCallback extends RewardedAdLoadCallback implements Runnable {

    private final StickerDetailsActivity activity;
    private final AdLoaderHelper settings;
    private final int kind;

    public AdLoadCallback(StickerDetailsActivity activity, AdLoaderHelper settings, int kind) {
        this.activity = activity;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 loads; other kinds ignore run.
        if (kind != 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // RewardedAd.load runs on the main thread, so a run from another thread posts itself
            // there and stops.
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        RewardedAd.load(activity.getApplicationContext(), settings.getString("ADMIN_REWARDED_ADMOB_ID"),
                new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Cleared on both outcomes, so a later request can start a new load.
        activity.isLoadingRewardedAd = false;
        activity.rewardedAd = ad;
        // The ad is kept even when not shown, for a later request; a finishing activity never
        // shows it.
        if (activity.showAdWhenLoaded && !activity.isFinishing()) activity.showRewardedAd(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.isLoadingRewardedAd = false;
        StickerDetailsActivity.showDialogMessage(activity.currentDialog, activity.getString(R.string.sticker_ad_failed));
    }
}
