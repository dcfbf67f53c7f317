package unnamed;

import android.view.View;

/**
 * Hears the window insets a view receives and returns what its children get (the library part
 * of AdCallbacks implements it; the name InsetsListener is the text dialog's listener class).
 */
public interface InsetsCallback {
    /**
     * view is the one receiving insets; the returned snapshot reaches its children.
     */
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
