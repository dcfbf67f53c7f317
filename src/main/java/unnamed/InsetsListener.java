package unnamed;

import android.view.View;

/** Hears the window insets a view receives and returns what its children get. */
public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
