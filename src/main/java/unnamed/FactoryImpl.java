package unnamed;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.Set;

/** Kind 26: a ConnectivityMonitorFactory that keeps nothing; kind 27: a request manager tree with no descendants. */
public final class FactoryImpl implements ConnectivityMonitorFactory, RequestManagerTree {
    public final int kind;

    public FactoryImpl(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing is kept, so there is nothing to unregister later.
     */
    @Override
    public void register(Activity activity) {
    }

    @Override
    public Set<RequestManager> getDescendants() {
        // The shared immutable empty set; callers cannot add to it.
        return Collections.emptySet();
    }
}
