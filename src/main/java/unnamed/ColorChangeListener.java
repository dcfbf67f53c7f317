package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Kind 12: the consent information could not be updated; ads wait for the next start. */
public final class ColorChangeListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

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
}
