/*
 * A Glide lifecycle that only ever starts. Each added listener gets onStart at once, and removal
 * does nothing, so bound requests are never stopped by it.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/** Kind 19: the application's lifecycle for image requests, always started. */
public final class ManagerSupplier implements LoaderLifecycle {
    public final int kind;

    public ManagerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }
}
