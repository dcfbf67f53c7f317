package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.cytenia.peru.entity.EditorStickerApi;

/**
 * The catalogue picker's callbacks: a tapped sticker goes to its listener; the system bars' and
 * keyboard's insets pad its content.
 */
public final class DialogCallback implements OnApplyWindowInsetsListener {

    private final ConfirmDialog dialog;

    public DialogCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void pick(EditorStickerApi sticker) {
        // The listener must be set before a tap; this does not close the dialog itself.
        dialog.listener.onStickerPicked(sticker);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Bars and keyboard combined: each side takes the larger inset, so content clears the
        // keyboard when it is open.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still get the insets.
        return insets;
    }
}
