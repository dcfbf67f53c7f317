package unnamed;

import android.view.View;

/** A bar shown for a while over the content (a snackbar), and the state all bars share. */
public class TransientBar {
    public static BarState state;

    public View view;
}
