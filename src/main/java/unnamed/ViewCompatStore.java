package unnamed;

import java.util.WeakHashMap;

/** The views map that ViewCompat keeps per view; the prepare editor reads it before setting insets. */
public final class ViewCompatStore {

    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatStore() {
    }
}
