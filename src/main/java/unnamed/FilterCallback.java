package unnamed;

import android.widget.TextView;

/** Told when emoji support has loaded, to filter a text view's text again. */
public class FilterCallback {
    public final TextView textView;
    /**
     * The filter run again over the view's text once emoji support loads.
     */
    public final EmojiInputFilter filter;

    public FilterCallback(TextView textView, EmojiInputFilter filter) {
        this.textView = textView;
        this.filter = filter;
    }
}
