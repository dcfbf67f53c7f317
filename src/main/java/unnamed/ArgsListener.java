package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.cytenia.peru.Application;
import com.google.android.ump.ConsentInformation;

/**
 * Kind 5: a list's insets changed; the bottom inset is kept and the list padded again.
 * Kind 6: the consent information is up to date; ads start when consent allows them.
 */
public final class ArgsListener implements OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    private final int kind;
    private final Object first;
    private final Object second;

    public ArgsListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The bottom inset goes into element 0 of the array before the runnable runs, so the
        // padding sees the new value.
        if (kind == 5) {
            ((int[]) first)[0] = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            ((Runnable) second).run();
        }
        return insets;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Ads start only when canRequestAds allows them; otherwise nothing happens and nothing
        // retries here.
        if (kind == 6 && ((ConsentInformation) second).canRequestAds()) {
            Application.initAds();
        }
    }
}
