package unnamed;

/** A view's own padding, captured before any window insets are added to it. */
public final class InsetsCompat {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * InsetsApplier adds bar insets to these, so they must stay the view's base padding.
     */
    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
