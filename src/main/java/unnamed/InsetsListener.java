/*
 * Sizes the text dialog's two spacer views from the system bar insets: the status spacer's height
 * becomes the top inset and the navigation spacer's height the bottom inset. When the owner is a
 * StickerTextEditorDialog2, its content layout is padded by the same two values. The insets are
 * returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 0: the text dialog's spacers take the status bar's and navigation bar's heights, and its content sits between them. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;
    public final View statusSpacer;
    public final View navSpacer;

    public InsetsListener(int kind, Object owner, View statusSpacer, View navSpacer) {
        this.kind = kind;
        this.owner = owner;
        this.statusSpacer = statusSpacer;
        this.navSpacer = navSpacer;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams status = statusSpacer.getLayoutParams();
        status.height = bars.top;
        // The LayoutParams are set back on the view so that the new height is applied and a layout
        // is requested.
        statusSpacer.setLayoutParams(status);
        ViewGroup.LayoutParams nav = navSpacer.getLayoutParams();
        nav.height = bars.bottom;
        navSpacer.setLayoutParams(nav);
        // Any other owner gets only its spacers sized, and the kind field is not consulted here.
        if (owner instanceof StickerTextEditorDialog2) {
            ((StickerTextEditorDialog2) owner).contentLayout.setPadding(0, bars.top, 0, bars.bottom);
        }
        return insets;
    }
}
