/*
 * List-backed element that acts as a single element. isValid, getSize and getValue all delegate to
 * the only item, so they require the list to hold exactly one item. Equality, hashing and
 * iteration all follow the underlying list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElementListWrapper extends ElementBase implements Iterable {
    public final ArrayList items = new ArrayList();

    @Override // unnamed.ElementBase
    public final boolean isValid() {
        return getSingleElement().isValid();
    }

    @Override // unnamed.ElementBase
    public final int getSize() {
        return getSingleElement().getSize();
    }

    @Override // unnamed.ElementBase
    public final String getValue() {
        return getSingleElement().getValue();
    }

    public final ElementBase getSingleElement() {
        int size = this.items.size();
        if (size == 1) {
            return (ElementBase) this.items.get(0);
        }
        // With any other size, for example 0 or 2, ContractChecks.fail is called with a message
        // that includes the size. Null is returned only if fail returns normally.
        ContractChecks.fail(MessageFormatter.join(size, "Array must have size 1, but has size "));
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when their item lists hold equal items in the same order.
        return other == this || ((other instanceof ElementListWrapper) && ((ElementListWrapper) other).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
