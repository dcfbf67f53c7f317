package unnamed;

import android.view.View;

/** Shows or hides one view. */
public class VisibilityToggler {
    public final View view;

    public VisibilityToggler(View view) {
        this.view = view;
    }

    public void setShown(boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
