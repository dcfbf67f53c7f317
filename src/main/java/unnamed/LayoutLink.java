package unnamed;

import java.util.ArrayList;

/** An anchor of a layout node: its node, its margin and the items that depend on it. */
public class LayoutLink implements LayoutItem {
    public LayoutNode node;
    public long margin;
    /**
     * Appended by users; nothing here stops duplicates or cycles.
     */
    public final ArrayList<LayoutItem> dependents = new ArrayList<>();
}
