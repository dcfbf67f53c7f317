package unnamed;

import android.widget.TextView;

public final class StringUtils {
    private StringUtils() {
    }

    /** The field's text, trimmed. */
    public static String textOf(TextView view) {
        return String.valueOf(view.getText()).trim();
    }
}
