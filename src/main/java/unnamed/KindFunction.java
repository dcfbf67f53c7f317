package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A function whose kind says what it gives; kind 3 walks a ViewGroup's children in order. */
public final class KindFunction {
    public final int kind;
    public final Object target;

    public KindFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** An iterator over the target ViewGroup's children. */
    public Iterator<View> invoke() {
        // invoke does not check kind: target must be a ViewGroup or this cast throws.
        ViewGroup group = (ViewGroup) target;
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                // The child count is read on every call, so children added or removed mid-walk
                // change what comes next instead of failing.
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                if (index >= group.getChildCount()) {
                    throw new NoSuchElementException();
                }
                return group.getChildAt(index++);
            }
        };
    }
}
