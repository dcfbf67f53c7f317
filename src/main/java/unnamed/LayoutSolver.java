/*
 * Computes offset bounds by walking a graph of layout links. latestOffset goes forwards: it
 * follows dependent links of other nodes, adding each margin, and from a node's start anchor it
 * crosses the node's length to its end. It returns the largest value reached. earliestOffset
 * mirrors this backwards from end anchors, subtracting lengths and margins and keeping the
 * smallest. Reaching a RootLayoutNode stops the walk.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutSolver {
  public LayoutNode rootNode;
  public ArrayList nodes;

  /** Returns the largest offset reachable forwards from {@code anchor}, starting at {@code min} */
  public static long latestOffset(LayoutLink anchor, long min) {
    LayoutNode node = anchor.node;
    ArrayList<LayoutItem> items = anchor.dependents;
    if (node instanceof RootLayoutNode) {
      return min;
    }
    int size = items.size();
    long maxChildren = min;
    for (int i = 0; i < size; i++) {
      LayoutItem item = items.get(i);
      if (item instanceof LayoutLink) {
        LayoutLink link = (LayoutLink) item;
        // Links on the anchor's own node are skipped, because that node's span is handled by the
        // start-to-end step below.
        if (link.node != node) {
          long offset = link.margin;
          long minLink = offset + min;
          maxChildren = Math.max(maxChildren, latestOffset(link, minLink));
        }
      }
    }
    LayoutLink nodeStart = node.start;
    LayoutLink nodeEnd = node.end;
    // Example: node length 50, min 10, end margin 5, no dependents. This gives minNode 60 and
    // offsetEnd 55, so the result is max(60, 55) = 60.
    if (anchor == nodeStart) {
      long offset = node.length();
      long minNode = offset + min;
      maxChildren = Math.max(maxChildren, latestOffset(nodeEnd, minNode));
      long offsetEnd = minNode - nodeEnd.margin;
      return Math.max(maxChildren, offsetEnd);
    }
    return maxChildren;
  }

  /** Returns the smallest offset reachable backwards from {@code anchor}, starting at {@code plus} */
  public static long earliestOffset(LayoutLink anchor, long plus) {
    LayoutNode node = anchor.node;
    ArrayList<LayoutItem> items = anchor.dependents;
    if (node instanceof RootLayoutNode) {
      return plus;
    }
    int size = items.size();
    long minChildren = plus;
    for (int i = 0; i < size; i++) {
      LayoutItem item = items.get(i);
      if (item instanceof LayoutLink) {
        LayoutLink link = (LayoutLink) item;
        if (link.node != node) {
          long offset = link.margin;
          long plusLink = offset + plus;
          minChildren = Math.min(minChildren, earliestOffset(link, plusLink));
        }
      }
    }
    LayoutLink nodeStart = node.start;
    LayoutLink nodeEnd = node.end;
    if (anchor == nodeEnd) {
      long offset = node.length();
      long plusNode = plus - offset;
      minChildren = Math.min(minChildren, earliestOffset(nodeStart, plusNode));
      long offsetStart = plusNode - nodeStart.margin;
      return Math.min(minChildren, offsetStart);
    }
    return minChildren;
  }
}
