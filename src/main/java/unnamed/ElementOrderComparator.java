package unnamed;

import java.util.Comparator;

/** Kind 1: layer views by saved order, then by their place in the list. */
public final class ElementOrderComparator implements Comparator<OrderedView> {
    public final int kind;

    public ElementOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(OrderedView a, OrderedView b) {
        int byOrder = Integer.compare(a.order, b.order);
        // Ties in order fall back to sequence, so equal orders keep list order. Integer.compare
        // cannot overflow as subtraction can.
        return byOrder != 0 ? byOrder : Integer.compare(a.sequence, b.sequence);
    }
}
