/*
 * Click handler with two behaviours chosen by kind. Kind 0 is built from a StickerDetailsActivity
 * and a status TextView. It reads the rewarded ad network from the status_app preferences and
 * either shows an ad that is already loaded or asks the activity to load one, setting
 * showAdWhenLoaded and a loading message. Kind 1 is built from a Context and an Intent and starts
 * that intent. target and payload hold different types for each kind and are cast back in onClick.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.cytenia.peru.Application;
import com.cytenia.peru.R;
import com.cytenia.peru.ui.StickerDetailsActivity;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RewardedAdClickListener(StickerDetailsActivity stickerDetailsActivity, TextView statusText) {
        this.kind = 0;
        this.target = statusText;
        this.payload = stickerDetailsActivity;
    }

    public RewardedAdClickListener(Context context, Intent intent) {
        this.kind = 1;
        this.target = context;
        this.payload = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TextView statusText = (TextView) this.target;
                StickerDetailsActivity activity = (StickerDetailsActivity) this.payload;
                SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
                String type = "";
                pref.edit();
                // A missing ADMIN_REWARDED_AD_TYPE key reads as the empty string, which matches
                // none of ADMOB, MAX or APPLOVIN, so the click then ends without doing anything.
                if ((pref.contains("ADMIN_REWARDED_AD_TYPE") ? pref.getString("ADMIN_REWARDED_AD_TYPE", null) : "").equals("ADMOB")) {
                    RewardedAd admobRewardedAd = activity.rewardedAd;
                    if (admobRewardedAd != null) {
                        activity.showRewardedAd(admobRewardedAd);
                        return;
                    } else {
                        activity.showAdWhenLoaded = Boolean.valueOf(true);
                        AdLoaderHelper adLoaderHelper = new AdLoaderHelper(activity.getApplicationContext());
                        // isLoadingRewardedAd stops a second background load from starting when
                        // the user taps again while one is in progress. The loading text and
                        // showAdWhenLoaded are still set on every tap.
                        if (!activity.isLoadingRewardedAd) {
                            activity.isLoadingRewardedAd = true;
                            Application.runInBackground(new AdLoadCallback(activity, adLoaderHelper, 0));
                        }
                        statusText.setText(activity.getString(R.string.sticker_show_loading));
                        return;
                    }
                } else if ((pref.contains("ADMIN_REWARDED_AD_TYPE") ? pref.getString("ADMIN_REWARDED_AD_TYPE", null) : "").equals("MAX")) {
                    MaxRewardedAd maxRewardedAd = activity.maxRewardedAd;
                    // A MAX ad that is missing or not ready is handled the same way in both cases:
                    // set showAdWhenLoaded, request a load and show the loading text.
                    if (maxRewardedAd == null) {
                        activity.showAdWhenLoaded = Boolean.valueOf(true);
                        activity.loadMaxRewardedAd();
                        statusText.setText(activity.getString(R.string.sticker_show_loading));
                        return;
                    } else if (maxRewardedAd.isReady()) {
                        // Passes the stored ADMIN_REWARDED_ADMOB_ID value, or an empty string when
                        // that key is absent, as the showAd argument.
                        activity.maxRewardedAd.showAd(pref.contains("ADMIN_REWARDED_ADMOB_ID") ? pref.getString("ADMIN_REWARDED_ADMOB_ID", null) : "");
                        return;
                    } else {
                        activity.showAdWhenLoaded = Boolean.valueOf(true);
                        activity.loadMaxRewardedAd();
                        statusText.setText(activity.getString(R.string.sticker_show_loading));
                        return;
                    }
                } else {
                    // type keeps its empty-string start value when the key is absent, so an
                    // unrecognised or missing network reaches the bare return.
                    if (pref.contains("ADMIN_REWARDED_AD_TYPE")) {
                        type = pref.getString("ADMIN_REWARDED_AD_TYPE", null);
                    }
                    if (type.equals("APPLOVIN")) {
                        AppLovinIncentivizedInterstitial applovinIncentivizedInterstitial = activity.incentivizedInterstitial;
                        if (applovinIncentivizedInterstitial == null) {
                            activity.showAdWhenLoaded = Boolean.valueOf(true);
                            activity.loadAppLovinRewardedAd();
                            statusText.setText(activity.getString(R.string.sticker_show_loading));
                            return;
                        } else if (applovinIncentivizedInterstitial.isAdReadyToDisplay()) {
                            // The first AdEventListener is bound to the activity and the last one
                            // to this click listener, and the third argument is null.
                            activity.incentivizedInterstitial.show(activity.getApplicationContext(), new AdEventListener(1, activity), null, new AdEventListener(0, this));
                            return;
                        } else {
                            activity.showAdWhenLoaded = Boolean.valueOf(true);
                            activity.loadAppLovinRewardedAd();
                            statusText.setText(activity.getString(R.string.sticker_show_loading));
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
            default: {
                // Any kind other than 0 runs this branch. An ActivityNotFoundException is logged
                // under the DeferredLifecycleHelper tag and does not escape the click.
                try {
                    ((Context) this.target).startActivity((Intent) this.payload);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
            }
        }
    }
}
