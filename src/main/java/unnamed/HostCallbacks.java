package unnamed;

/** What a fragment host offers its fragments: attach notices, views and its window. */
public interface HostCallbacks {
    void onAttachFragment(BaseFragment fragment);

    android.view.View findViewById(int id);

    boolean hasWindow();
}
