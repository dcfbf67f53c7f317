package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

/** Kind 17: clicks on an AppLovin interstitial need nothing from the app.
 * Kind 18: a status bar spacer view takes the status bar's height. */
public final class AdClickListener implements AppLovinAdClickListener, OnApplyWindowInsetsListener {

    private final int kind;

    public AdClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Other kinds leave the view alone; the insets always pass on unchanged.
        if (kind == 18) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The spacer's height is the status bar's top inset, so 24 px of bar gives a 24 px
            // spacer. The view must already have layout params.
            params.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            view.setLayoutParams(params);
        }
        return insets;
    }
}
