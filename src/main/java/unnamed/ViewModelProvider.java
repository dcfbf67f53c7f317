package unnamed;

/** Has a view-model store. */
public interface ViewModelProvider {
    ViewModelStore getViewModelStore();
}
