package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;
import com.cytenia.peru.ui.StickerDetailsActivity;

import java.io.File;

/**
 * Runs one of several actions chosen by kind; the six object fields are cast to a different type
 * in each case, so the caller must pass them in the order that case expects.
 */
public final class MultiActionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object view;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionTask(Object owner, Object payload, Object view, Object first, Object second, Object third, int n) {
        this.kind = n;
        this.owner = owner;
        this.payload = payload;
        this.view = view;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor stores the view last but otherwise matches the general one; run reads it as
     * a View in case 1.
     */
    public MultiActionTask(AnimatedTrimActivity activity, Object result, Button button, Button button2, Button button3, View view, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.payload = result;
        this.first = button;
        this.second = button2;
        this.third = button3;
        this.view = view;
    }

    @Override
    public final void run() {
        Object refA, refB, refC, refD, refE, refF;
        refA = this.third;
        refB = this.second;
        refC = this.first;
        refD = this.view;
        refE = this.payload;
        refF = this.owner;
        switch (this.kind) {
            case 0: {
                AnimatedTextActivity activity = (AnimatedTextActivity) refF;
                TextStyleState style = (TextStyleState) refE;
                View viewMain = (View) refD;
                View btn1 = (View) refC;
                View btn2 = (View) refB;
                View btn3 = (View) refA;

                int i = AnimatedTextActivity.REQUEST_CODE;
                // Generates the sticker on the current thread, then posts the result to the UI
                // thread for the buttons and view.
                HandleSet helper = new HandleSet(activity, activity.converting, new TextActivityCallback(activity, 1));
                StickerResult res = helper.generate(activity.videoUri, activity.startMs, activity.durationSec, style);

                activity.runOnUiThread(
                        new TextResultTask(activity, res, viewMain, btn1, btn2, btn3, 1));
                return;
            }
            case 1: {
                AnimatedTrimActivity activity = (AnimatedTrimActivity) refF;
                StickerResult res = (StickerResult) refE;
                Button btnTrim = (Button) refC;
                Button btnText = (Button) refB;
                Button btnClear = (Button) refA;
                View btnFinish = (View) refD;

                int i = AnimatedTrimActivity.DEFAULT_RESULT;

                // dismiss progress dialog
                try {
                    ProgressDialogHelper dialogHelper = activity.dialogHolder;
                    if (dialogHelper != null) {
                        AppDialog d = (AppDialog) dialogHelper.dialog;
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                    }
                } catch (Exception ignored) {
                    // silencioso
                }

                // liberar flag de tela acesa
                try {
                    // Flag 128 is FLAG_KEEP_SCREEN_ON, cleared after the work ends whether or not
                    // it succeeded.
                    activity.getWindow().clearFlags(128);

                } catch (Exception ignored) {
                    // silencioso
                }



                File webpFile = res.file;
                // The activity returns the file path only for a successful result with a file that
                // passes isValidOutput; anything else re-enables the buttons.
                if (res.success && webpFile != null && HandleSet.isValidOutput(webpFile)) {
                    Intent data = activity.buildResultIntent("convert");
                    data.putExtra("animated_trim_ready_webp_path", webpFile.getAbsolutePath());
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                } else {
                    // re-habilitar botões
                    if (btnTrim != null) {
                        // Only btnTrim and btnFinish are null-checked; a null text or clear button
                        // throws, but that throw is caught.
                        try { btnTrim.setEnabled(true); } catch (Exception ignored) {}
                    }
                    try { btnText.setEnabled(true); } catch (Exception ignored) {}
                    try { btnClear.setEnabled(true); } catch (Exception ignored) {}
                    if (btnFinish != null) {
                        try { btnFinish.setEnabled(true); } catch (Exception ignored) {}
                    }

                    // mostrar erro amigável
                    String err = res.error;
                    // Both branches show the same generic message; the error text is never shown.
                    if (err == null || err.trim().isEmpty()) {
                        Toast.makeText(
                                activity,
                                R.string.loc101b_generate_sticker_error,
                                Toast.LENGTH_LONG
                        ).show();
                    } else {
                        Toast.makeText(activity, R.string.loc101b_generate_sticker_error, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 2: {
                AnimatedTrimActivity activity = (AnimatedTrimActivity) refF;
                TextStyleState style = (TextStyleState) refE;
                Button btn1 = (Button) refC;
                Button btn2 = (Button) refB;
                Button btn3 = (Button) refA;
                View viewMain = (View) refD;

                int i = AnimatedTrimActivity.DEFAULT_RESULT;
                HandleSet helper = new HandleSet(activity, activity.working, new TrimActivityListener(activity));
                // The duration is fixed at 3 here, while case 0 passes the activity's own
                // duration.
                StickerResult res = helper.generate(activity.videoUri, activity.startMs, 3, style);

                activity.runOnUiThread(
                        new MultiActionTask(activity, res, btn1, btn2, btn3, viewMain, 1));
                return;
            }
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

                RewardedAd.load(activity.getApplicationContext(), firebaseAdHelper.getString("ADMIN_REWARDED_ADMOB_ID"),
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
