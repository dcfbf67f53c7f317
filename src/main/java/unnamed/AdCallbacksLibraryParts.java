package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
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

/** The library parts of AdCallbacks (AppLovin internals, UMP form loading) and its insets
 * callback, which no screen in the build uses yet. */
abstract class AdCallbacksLibraryParts implements InsetsCallback, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c, com.applovin.impl.w2.a, com.applovin.impl.d.b {
    /**
     * The four fields mean something different for each callback below. Each callback casts them
     * to its own types, so they must be filled for the one in use.
     */
    public Object target;
    public Object state;
    public Object extra;
    public Object dialog;

    @Override
    public void a(com.applovin.impl.n2 evt, com.applovin.impl.v2 targetView) {
        // The fields go through in this order; a non-null field of another type throws
        // ClassCastException.
        com.applovin.impl.l.d((com.applovin.impl.l) target, (com.applovin.impl.sdk.l) state, (com.applovin.impl.n) extra,
                (com.applovin.impl.o) dialog, evt, targetView);
    }

    @Override
    public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        // For the insets callback the fields hold the views padded at the top, bottom, left and
        // right, in that order.
        View topView = (View) target;
        View bottomView = (View) state;
        View leftView = (View) extra;
        View rightView = (View) dialog;
        InsetsImpl impl = insets.impl;
        // 129: status bars and display cutout, 130: navigation bars and display cutout
        InsetValues topInsets = impl.getInsets(129);
        InsetValues bottomInsets = impl.getInsets(130);
        // Negative insets are clamped to zero so padding never shrinks below the base value.
        InsetPadding.apply(topView, Gravity.TOP, Math.max(0, topInsets.top));
        InsetPadding.apply(bottomView, Gravity.BOTTOM, Math.max(0, bottomInsets.bottom));
        // Left and right padding both come from the navigation-bar mask (130), not the status-bar
        // one.
        InsetPadding.apply(leftView, Gravity.LEFT, Math.max(0, bottomInsets.left));
        InsetPadding.apply(rightView, Gravity.RIGHT, Math.max(0, bottomInsets.right));
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The fields must hold the consent types cast below; extra is passed through as the form
        // error.
        com.applovin.impl.privacy.cmp.a.e((com.applovin.impl.privacy.cmp.a) target,
                (com.applovin.impl.privacy.cmp.a.a_2) state, (FormError) extra, (com.applovin.impl.m0) dialog, consentForm);
    }
    @Override
    public void a(Activity activity) {
        // The activity argument must be a MaxDebuggerAdUnitDetailActivity, or the cast throws.
        com.applovin.impl.l.b((com.applovin.impl.v2) target, (com.applovin.impl.n) state, (com.applovin.impl.o) extra,
                (com.applovin.impl.sdk.l) dialog, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b ad, String fullscreenView) {
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) target, (com.applovin.impl.sdk.e.a) state,
                (com.applovin.impl.sdk.d.a) extra, (com.applovin.impl.u) dialog, ad, fullscreenView);
    }
}
