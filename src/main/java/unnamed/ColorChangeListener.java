package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cytenia.peru.StickerPack;
import com.cytenia.peru.ui.StickerDetailsActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Kind 12: the consent information could not be updated; ads wait for the next start.
 * Kind 7: a tapped saved pack (the row's tag) opens its details.
 */
public final class ColorChangeListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, View.OnClickListener {

    private final int kind;
    private final Object target;

    public ColorChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        if (kind == 12) Log.w("Consent", "consent update failed: " + (error == null ? "" : error.getMessage()));
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            Activity activity = (Activity) target;
            activity.startActivity(new Intent(activity, StickerDetailsActivity.class)
                    .putExtra(StickerDetailsActivity.EXTRA_PACK, (StickerPack) view.getTag()));
        }
    }
}
