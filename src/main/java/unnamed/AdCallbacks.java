/*
 * Grants a time-limited unlock for one sticker when a rewarded ad pays out. It sets the shared
 * flag, resets the activity's ad counter, stores the sticker's id and an expiry time on the
 * activity, logs a "reward_granted" event and shows the completion message in the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.ui.StickerDetailsActivity;

/**
 * The reward of a rewarded ad on the sticker details screen: target is the activity, state a
 * one-element flag, extra the sticker and dialog the sticker's dialog.
 */
public final class AdCallbacks implements OnUserEarnedRewardListener {
    public final Object target;
    public final Object state;
    public final Object extra;
    public final Object dialog;

    public AdCallbacks(Object target, Object state, Object extra, Object dialog) {
        this.target  = target;
        this.state = state;
        this.extra   = extra;
        this.dialog  = dialog;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The four fields are cast back to their real types here, so passing objects of other
        // types to the constructor fails only at reward time, with a ClassCastException.
        StickerDetailsActivity stickerDetailsActivity = (StickerDetailsActivity) target;
        boolean[] rewarded = (boolean[]) state;
        Sticker sticker = (Sticker) extra;
        Dialog dialog = (Dialog) this.dialog;
        String tag = StickerDetailsActivity.TAG;
        // The caller keeps the same one-element array, so setting element 0 lets it see afterwards
        // that the reward was earned.
        rewarded[0] = true;
        stickerDetailsActivity.adCounter = 0;
        stickerDetailsActivity.unlockedStickerId = stickerDetailsActivity.getStickerId(sticker);
        // 600000 ms is ten minutes, so a reward at time T keeps the sticker unlocked until T +
        // 600000.
        stickerDetailsActivity.unlockExpiresAt = System.currentTimeMillis() + 600000;
        stickerDetailsActivity.logEvent("reward_granted", sticker);
        StickerDetailsActivity.showDialogMessage(dialog, stickerDetailsActivity.getString(R.string.sticker_details_messenger_ad_completed));
    }

}
