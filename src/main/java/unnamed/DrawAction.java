package unnamed;

/** The DrawView tool that a touch on the canvas drives. */
public enum DrawAction {
    NONE, ZOOM, MANUAL_CLEAR, LASSO_KEEP, AUTO_CLEAR
}
