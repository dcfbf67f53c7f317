package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Input filter that runs new text through EmojiManager, or registers a callback while the emoji
 * data is still loading.
 */
public final class EmojiInputFilter implements InputFilter {
    public FilterCallback callback;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In the layout editor text passes through untouched.
        boolean isInEditMode = this.textView.isInEditMode();
        CharSequence charSequence = source;
        if (!isInEditMode) {
            int loadState2 = EmojiManager.getInstance().getLoadState();
            if (loadState2 != 0) {
                if (loadState2 == 1) {
                    // The view's whole current text being set into an empty field is returned
                    // unchanged.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText()) {
                        return charSequence;
                    }
                    if (charSequence == null) {
                        return charSequence;
                    }
                    if (start == 0 && end == charSequence.length()) {
                        return EmojiManager.getInstance().process(charSequence, 0, charSequence.length());
                    }
                    // Only the inserted slice start..end is processed, so a source of "abcd" with
                    // start 1 and end 3 yields processed "bc".
                    charSequence = source.subSequence(start, end);
                    return EmojiManager.getInstance().process(charSequence, 0, charSequence.length());
                } else if (loadState2 != 3) {
                    return charSequence;
                }
            }
            EmojiManager instance = EmojiManager.getInstance();
            // One callback is created lazily and reused on later calls.
            if (this.callback == null) {
                this.callback = new FilterCallback(this.textView, this);
            }
            instance.register(this.callback);
            return charSequence;
        }
        return charSequence;
    }
}
