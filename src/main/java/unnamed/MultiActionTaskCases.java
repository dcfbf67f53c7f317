package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.ui.StickerDetailsActivity;

/** The cases of MultiActionTask that are not in the build yet (AppLovin library code, and the
 * pack details' rewarded-ad load, which that screen does another way); this file stays out of
 * the build. Cases move back into MultiActionTask as their jobs land. */
final class MultiActionTaskCases {
    static void run(int kind, Object refF, Object refE, Object refD, Object refC, Object refB, Object refA) {
        switch (kind) {
            case 3: {
                MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) refF, (String) refE, (String) refD,
                        (Activity) refC, (ViewGroup) refB, (FullscreenAdListener) refA);
                return;
            }
            case 4: {
                MediationServiceImpl.f((MediationServiceImpl) refF, (com.applovin.impl.x4) refE,
                        (com.applovin.impl.mediation.h) refD, (MaxAdapterParametersImpl) refC,
                        (com.applovin.impl.i5) refB, (Activity) refA);
                return;
            }
            case 5: {
                StickerDetailsActivity activity = (StickerDetailsActivity) refF;
                Dialog adLoadingDialog = (Dialog) refE;
                AdLoaderHelper firebaseAdHelper = (AdLoaderHelper) refD;
                Button whatsAppButton = (Button) refC;
                Button shareButton = (Button) refB;
                Sticker sticker = (Sticker) refA;

                String tag = StickerDetailsActivity.TAG;

                // The rewarded load is skipped and the loading flag cleared if the activity is
                // gone or the loading dialog has already closed.
                if (activity.isFinishing() || activity.isDestroyed() || !adLoadingDialog.isShowing()) {
                    activity.loadingRewarded = false;
                    return;
                }

                RewardedAd.load(activity.getApplicationContext(), firebaseAdHelper.getConfigValue("ADMIN_REWARDED_ADMOB_ID"),
                        new AdRequest.Builder().build(),
                        new RewardedLoadCallback(activity, whatsAppButton, shareButton, sticker, adLoadingDialog)
                );
                return;
            }
            case 6: {
                com.applovin.impl.mediation.ads.a.b((String) refF, (String) refE, (MaxAdFormat) refD,
                        (String) refC, (com.applovin.impl.sdk.l) refB, (String) refA);
                return;
            }
            // Any kind above 6 or below 0 lands here.
            default: {
                com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h) refF, (MaxSignalProvider) refE,
                        (MaxAdapterSignalCollectionParameters) refD, (Activity) refC,
                        (com.applovin.impl.i5) refB, (com.applovin.impl.x4) refA);
            }
        }
    }
}
