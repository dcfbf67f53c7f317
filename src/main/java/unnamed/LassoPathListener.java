package unnamed;

/** DrawView's lasso listener; ColorChangeListener (kind 2) lights its button while an outline exists. */
public interface LassoPathListener {
}
