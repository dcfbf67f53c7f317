package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.ui.StickerDetailsActivity;

/**
 * One callback object serves several listener interfaces; the meaning and type of the four
 * captured fields depend on which callback fires, and each method casts them accordingly, so a
 * wrong pairing fails with ClassCastException.
 */
public final class AdCallbacks implements OnUserEarnedRewardListener, InsetsListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c, com.applovin.impl.w2.a, com.applovin.impl.d.b {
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
    public void a(com.applovin.impl.n2 evt, com.applovin.impl.v2 targetView) {
        com.applovin.impl.l.d((com.applovin.impl.l) target, (com.applovin.impl.sdk.l) state, (com.applovin.impl.n) extra,
                (com.applovin.impl.o) dialog, evt, targetView);
    }

    @Override
    public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        View topView = (View) target;
        View bottomView = (View) state;
        View leftView = (View) extra;
        View rightView = (View) dialog;
        InsetsImpl impl = insets.impl;
        // 129: status bars and display cutout, 130: navigation bars and display cutout
        InsetValues topInsets = impl.getInsets(129);
        InsetValues bottomInsets = impl.getInsets(130);
        // Gravity constants: 48 is top and 80 is bottom; negative insets are clamped to zero so
        // padding never shrinks below the base value.
        InsetPadding.apply(topView, 48, Math.max(0, topInsets.top));
        InsetPadding.apply(bottomView, 80, Math.max(0, bottomInsets.bottom));
        // Left and right padding both come from the navigation-bar mask (130), not the status-bar
        // one; 3 and 5 are the left and right gravity values.
        InsetPadding.apply(leftView, 3, Math.max(0, bottomInsets.left));
        InsetPadding.apply(rightView, 5, Math.max(0, bottomInsets.right));
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.e((com.applovin.impl.privacy.cmp.a) target,
                (com.applovin.impl.privacy.cmp.a.a_2) state, (FormError) extra, (com.applovin.impl.m0) dialog, consentForm);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        StickerDetailsActivity stickerDetailsActivity = (StickerDetailsActivity) target;
        boolean[] rewarded = (boolean[]) state;
        Sticker sticker = (Sticker) extra;
        Dialog dialog = (Dialog) this.dialog;
        String tag = StickerDetailsActivity.TAG;
        // A one-element array lets the caller see that the reward fired after this callback
        // returns.
        rewarded[0] = true;
        stickerDetailsActivity.adCounter = 0;
        stickerDetailsActivity.unlockedStickerId = stickerDetailsActivity.getStickerId(sticker);
        // The unlock lasts ten minutes from now (600000 ms).
        stickerDetailsActivity.unlockExpiresAt = System.currentTimeMillis() + 600000;
        stickerDetailsActivity.logEvent("reward_granted", sticker);
        StickerDetailsActivity.showDialogMessage(dialog, stickerDetailsActivity.getString(R.string.sticker_details_messenger_ad_completed));
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.l.b((com.applovin.impl.v2) target, (com.applovin.impl.n) state, (com.applovin.impl.o) extra,
                (com.applovin.impl.sdk.l) dialog, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b ad, String fullscreenView) {
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) target, (com.applovin.impl.sdk.e.a) state,
                (com.applovin.impl.sdk.d.a) extra, (com.applovin.impl.u) dialog, ad, fullscreenView);
    }
}
