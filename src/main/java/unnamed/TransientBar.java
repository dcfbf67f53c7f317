package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A bar shown for a while over the content (a snackbar), and the state all bars share. */
public class TransientBar {
    /**
     * Shared by every bar. The handler posts on the main looper, so bar messages run on the UI
     * thread.
     */
    public static BarState state;

    public View view;

    /** The main thread's handler the bars' show and dismiss messages go to. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
