package unnamed;

/** A widget's run in the layout solver: its start and end anchors and its length. */
public class LayoutNode {
    public LayoutLink start;
    public LayoutLink end;
    /**
     * length() returns this as stored; nothing keeps it in step with start and end.
     */
    public long length;

    public long length() {
        return length;
    }
}
