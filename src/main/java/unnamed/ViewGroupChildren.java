package unnamed;

import android.view.View;

import java.util.Iterator;

/** A ViewGroup's children as a sequence. */
public final class ViewGroupChildren {
    public final Iterator<View> iterator;

    public ViewGroupChildren(KindFunction children) {
        this.iterator = children.invoke();
    }
}
