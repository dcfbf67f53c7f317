package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bars on top of its captured padding; kind 0 takes the top inset. */
public final class InsetsApplier implements OnApplyWindowInsetsListener {

    private final InsetsCompat padding;
    private final int kind;

    public InsetsApplier(InsetsCompat padding, int kind) {
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 0) {
            view.setPadding(padding.left, padding.top + bars.top, padding.right, padding.bottom);
        }
        return insets;
    }
}
