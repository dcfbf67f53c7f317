package unnamed;

import com.google.android.material.navigation.NavigationView;

/** Keeps the start and end navigation views of a drawer in step. */
public interface NavDrawerController {
    /**
     * animate chooses whether the change is animated.
     */
    void update(NavigationView startView, NavigationView endView, boolean animate);
}
