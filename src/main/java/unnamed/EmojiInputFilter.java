/*
 * Filters text that is typed or set into a TextView so EmojiManager can process emoji. When the
 * manager's load state is 1, the inserted text goes through process. When the state is 0 or 3, the
 * filter registers a FilterCallback with the manager and leaves the text unchanged. Any other
 * state, and the layout editor's preview, pass the text through as is.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public FilterCallback callback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isInEditMode = this.textView.isInEditMode();
        CharSequence text = source;
        if (!isInEditMode) {
            int loadState = EmojiManager.getInstance().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    // The TextView's own current text object arriving into an empty destination is
                    // returned unprocessed.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText()) {
                        return text;
                    }
                    if (text == null) {
                        return text;
                    }
                    // When the whole source is being inserted it is processed directly; otherwise
                    // only the start to end slice is cut out and processed.
                    if (start == 0 && end == text.length()) {
                        return EmojiManager.getInstance().process(text, 0, text.length());
                    }
                    text = source.subSequence(start, end);
                    return EmojiManager.getInstance().process(text, 0, text.length());
                } else if (loadState != 3) {
                    return text;
                }
            }
            EmojiManager manager = EmojiManager.getInstance();
            // The callback is created once and reused, so repeated filter calls register the same
            // object.
            if (this.callback == null) {
                this.callback = new FilterCallback(this.textView, this);
            }
            manager.register(this.callback);
            return text;
        }
        return text;
    }
}
