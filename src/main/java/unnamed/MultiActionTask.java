/*
 * Runnable with six untyped slots (owner, payload, view, first, second, third) whose meaning
 * depends on kind. Each case casts the slots to the types it expects, so a task built with the
 * wrong objects fails with ClassCastException when run. Kinds 0 and 2 generate a sticker from a
 * video with a HandleSet and post the result with runOnUiThread. Kind 2 posts a new
 * MultiActionTask of kind 1, which handles that result. Kind 5 loads a rewarded ad for the sticker
 * details screen. Kinds 3, 4, 6 and any value outside 0 to 6 pass the slots on to ad-mediation
 * library methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public final class MultiActionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object view;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionTask(Object owner, Object payload, Object view, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.view = view;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Java overload resolution picks this constructor whenever the static types match. It stores
     * the three buttons in first, second and third, and the trailing View in view. This argument
     * order differs from the generic constructor, where view is the third argument, and case 1
     * casts the slots according to this layout.
     */
    public MultiActionTask(AnimatedTrimActivity activity, Object result, Button trimButton, Button textButton, Button clearButton, View view, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.payload = result;
        this.first = trimButton;
        this.second = textButton;
        this.third = clearButton;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0: {
                AnimatedTextActivity activity = (AnimatedTextActivity) owner;
                TextStyleState style = (TextStyleState) payload;
                View viewMain = (View) view;
                View btn1 = (View) first;
                View btn2 = (View) second;
                View btn3 = (View) third;

                // generate receives the activity's videoUri, startMs and durationSec together with
                // the style. The returned StickerResult, the view and the three buttons then go to
                // a TextResultTask of kind 1, which is posted to the UI thread.
                HandleSet helper = new HandleSet(activity, activity.converting, new TextActivityCallback(activity, 1));
                StickerResult res = helper.generate(activity.videoUri, activity.startMs, activity.durationSec, style);

                activity.runOnUiThread(
                        new TextResultTask(activity, res, viewMain, btn1, btn2, btn3, 1));
                return;
            }
            case 1: {
                AnimatedTrimActivity activity = (AnimatedTrimActivity) owner;
                StickerResult res = (StickerResult) payload;
                Button btnTrim = (Button) first;
                Button btnText = (Button) second;
                Button btnClear = (Button) third;
                View btnFinish = (View) view;

                // dismiss progress dialog
                try {
                    // Dismissing the dialog and clearing the window flag each sit in their own try
                    // block, so a failure in one does not stop the other or the result handling
                    // below.
                    ProgressDialogHelper dialogHelper = activity.dialogHolder;
                    if (dialogHelper != null) {
                        AppDialog dialog = (AppDialog) dialogHelper.dialog;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception ignored) {
                    // silencioso
                }

                // liberar flag de tela acesa
                try {
                    // The keep-screen-on flag is cleared after the work ends whether or not it
                    // succeeded.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                } catch (Exception ignored) {
                    // silencioso
                }



                File webpFile = res.file;
                // Success needs all three conditions: the success flag, a non-null file, and
                // HandleSet.isValidOutput returning true for it. If any one fails, the error
                // branch runs, even when success is true.
                if (res.success && webpFile != null && HandleSet.isValidOutput(webpFile)) {
                    // The absolute webp path goes back to the caller as an extra on the intent
                    // from buildResultIntent("convert"), set with RESULT_OK before the activity
                    // finishes.
                    Intent data = activity.buildResultIntent("convert");
                    data.putExtra("animated_trim_ready_webp_path", webpFile.getAbsolutePath());
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                } else {
                    // re-habilitar botões
                    if (btnTrim != null) {
                        try { btnTrim.setEnabled(true); } catch (Exception ignored) {}
                    }
                    try { btnText.setEnabled(true); } catch (Exception ignored) {}
                    try { btnClear.setEnabled(true); } catch (Exception ignored) {}
                    if (btnFinish != null) {
                        try { btnFinish.setEnabled(true); } catch (Exception ignored) {}
                    }

                    // mostrar erro amigável
                    String err = res.error;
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
                AnimatedTrimActivity activity = (AnimatedTrimActivity) owner;
                TextStyleState style = (TextStyleState) payload;
                Button btn1 = (Button) first;
                Button btn2 = (Button) second;
                Button btn3 = (Button) third;
                View viewMain = (View) view;

                HandleSet helper = new HandleSet(activity, activity.working, new TrimActivityListener(activity));
                // Unlike case 0, the duration passed to generate is the literal 3, not a field of
                // the activity. The flag passed is activity.working and the listener is a
                // TrimActivityListener.
                StickerResult res = helper.generate(activity.videoUri, activity.startMs, 3, style);

                activity.runOnUiThread(
                        new MultiActionTask(activity, res, btn1, btn2, btn3, viewMain, 1));
                return;
            }
            case 3: {
                // Cases 3, 4, 6 and the default only cast the slots and pass them, in slot order,
                // to static methods of the mediation library.
                MaxFullscreenAdImpl.q((MaxFullscreenAdImpl) owner, (String) payload, (String) view,
                        (Activity) first, (ViewGroup) second, (FullscreenAdListener) third);
                return;
            }
            case 4: {
                MediationServiceImpl.f((MediationServiceImpl) owner, (com.applovin.impl.x4) payload,
                        (com.applovin.impl.mediation.h) view, (MaxAdapterParametersImpl) first,
                        (com.applovin.impl.i5) second, (Activity) third);
                return;
            }
            case 5: {
                StickerDetailsActivity activity = (StickerDetailsActivity) owner;
                Dialog adLoadingDialog = (Dialog) payload;
                AdLoaderHelper firebaseAdHelper = (AdLoaderHelper) view;
                Button whatsAppButton = (Button) first;
                Button shareButton = (Button) second;
                Sticker sticker = (Sticker) third;

                // The load is skipped, and loadingRewarded is reset to false, when the activity is
                // closing or the loading dialog is no longer showing. Otherwise the callback
                // receives the dialog, both buttons and the sticker.
                if (activity.isFinishing() || activity.isDestroyed() || !adLoadingDialog.isShowing()) {
                    activity.loadingRewarded = false;
                    return;
                }

                // The ad unit id is read from the helper under the key ADMIN_REWARDED_ADMOB_ID.
                // Loading uses the application context, not the activity.
                RewardedAd.load(activity.getApplicationContext(), firebaseAdHelper.getString("ADMIN_REWARDED_ADMOB_ID"),
                        new AdRequest.Builder().build(),
                        new RewardedLoadCallback(activity, whatsAppButton, shareButton, sticker, adLoadingDialog)
                );
                return;
            }
            case 6: {
                com.applovin.impl.mediation.ads.a.b((String) owner, (String) payload, (MaxAdFormat) view,
                        (String) first, (com.applovin.impl.sdk.l) second, (String) third);
                return;
            }
            default: {
                com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h) owner, (MaxSignalProvider) payload,
                        (MaxAdapterSignalCollectionParameters) view, (Activity) first,
                        (com.applovin.impl.i5) second, (com.applovin.impl.x4) third);
            }
        }
    }
}
