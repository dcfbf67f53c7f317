package unnamed;

/** Has a saved-state registry. */
public interface SavedStateProvider {
    /**
     * The registry holding this owner's saved bundles by key.
     */
    SavedStateRegistry getSavedStateRegistry();
}
