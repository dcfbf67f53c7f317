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
 * Kind 2: DrawView's lasso listener; DrawView lights its button while a lasso outline exists.
 * Kind 1: a HueSliderView's holder; its target (a ColorTarget) takes the chosen colour.
 */
public final class ColorChangeListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, View.OnClickListener, LassoPathListener, ColorListenerHolder {

    private final int kind;
    public final Object target;
    /**
     * Not final: set only by the kind 2 constructor.
     */
    public Object button;

    public ColorChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ColorChangeListener(Object button) {
        // Kind 2 has no target; the lasso button is kept in button.
        this(2, null);
        this.button = button;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // Only kind 12 logs; a null error logs an empty message.
        if (kind == 12) Log.w("Consent", "consent update failed: " + (error == null ? "" : error.getMessage()));
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // For kind 7 the target must be an Activity and the row's tag a StickerPack, or the
            // casts throw.
            Activity activity = (Activity) target;
            activity.startActivity(new Intent(activity, StickerDetailsActivity.class)
                    .putExtra(StickerDetailsActivity.EXTRA_PACK, (StickerPack) view.getTag()));
        }
    }
}
