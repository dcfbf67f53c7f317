package unnamed;

/** A child's bounds, reused while measuring. */
public class ChildRect {
    /**
     * Mutable, so one instance can be reused for each child.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
