package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Fragments by their root view. */
public final class FragmentViewMap extends java.util.HashMap<View, Fragment> {
    /**
     * Capacity only sets the initial table size; the map still grows past it.
     */
    public FragmentViewMap(int capacity) {
        super(capacity);
    }
}
