package unnamed;

/** An activity that hosts fragments, with its fragments' lifecycle, view models and saved state. */
public class FragmentActivityBase extends android.app.Activity {
    public final Lifecycle mFragmentLifecycleRegistry = new Lifecycle();
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    /**
     * Fields are set in declaration order, so the host callbacks are made after the three fields
     * above.
     */
    public final ActivityHostCallbacks hostCallbacks = new ActivityHostCallbacks(this);

    /** A fragment was attached; nothing to do here. */
    public void onAttachFragment(BaseFragment fragment) {
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public Lifecycle getLifecycle() {
        return mFragmentLifecycleRegistry;
    }

    /** The manager its host callbacks hold. */
    public HostFragmentManager getSupportFragmentManager() {
        // The same manager on every call, as held by hostCallbacks.
        return hostCallbacks.fragmentManager;
    }
}
