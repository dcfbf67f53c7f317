package unnamed;

import android.util.SparseArray;

/** A node of the emoji lookup tree: children by code point, and the emoji whose sequence ends here. */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiEntry data;

    public MetadataNode(int capacity) {
        // A SparseArray keyed by code point keeps each lookup cheap.
        children = new SparseArray<>(capacity);
    }

    /** Files the entry under its code points from start to end (inclusive). */
    public void put(EmojiEntry entry, int start, int end) {
        // start and end are indexes into the entry's code points; end is inclusive.
        int codepoint = entry.getCodepointAt(start);
        MetadataNode child = children.get(codepoint);
        if (child == null) {
            child = new MetadataNode(1);
            children.put(codepoint, child);
        }
        // One tree level per code point. For example, start 0 and end 2 go three nodes deep. A
        // repeated sequence replaces the earlier entry.
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.data = entry;
        }
    }
}
