/*
 * Runs when a rewarded ad load for the sticker details screen finishes and writes the outcome back
 * into that screen's public fields. Neither callback touches the buttons or the sticker it holds.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Button;

import com.cytenia.peru.Sticker;
import com.cytenia.peru.ui.StickerDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** The pack details' rewarded ad load for one sticker: keeps the loaded ad on the screen, ends
 * the loading state and closes the loading dialog. */
public class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final StickerDetailsActivity activity;
    public final Button whatsAppButton;
    public final Button shareButton;
    public final Sticker sticker;
    public final Dialog loadingDialog;

    public RewardedLoadCallback(StickerDetailsActivity activity, Button whatsAppButton, Button shareButton, Sticker sticker, Dialog loadingDialog) {
        this.activity = activity;
        this.whatsAppButton = whatsAppButton;
        this.shareButton = shareButton;
        this.sticker = sticker;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // Both callbacks clear this flag and dismiss the dialog, so either outcome leaves the
        // screen out of its loading state.
        activity.loadingRewarded = false;
        // Only a successful load replaces the screen's ad.
        activity.rewardedAd = ad;
        loadingDialog.dismiss();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves activity.rewardedAd as it was; only the flag and the dialog are
        // reset.
        activity.loadingRewarded = false;
        loadingDialog.dismiss();
    }
}
