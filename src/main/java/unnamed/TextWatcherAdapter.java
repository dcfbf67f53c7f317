/*
 * Mirrors edited text into a live preview. One constructor binds the text screen and the other the
 * v2 text dialog, and the kind picks which of them afterTextChanged writes to.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** Kind 2: what is typed on the text screen shows at once on its preview. Kind 0: the v2 text
 * dialog's text, likewise. */
public final class TextWatcherAdapter implements TextWatcher {
    private final AnimatedTextActivity activity;
    private final int kind;
    private final StickerTextEditorDialog2 dialog;

    public TextWatcherAdapter(AnimatedTextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = null;
    }

    public TextWatcherAdapter(StickerTextEditorDialog2 dialog, int kind) {
        this.activity = null;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback acts, once per finished edit. The target the kind does not use is null,
     * so kind 2 needs the activity constructor and kind 0 the dialog one.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 2) activity.overlayTextView.setText(s.toString());
        if (kind == 0) {
            // The style is updated first so that updatePreview draws the new text.
            dialog.style.text = s.toString();
            dialog.updatePreview();
        }
    }
}
