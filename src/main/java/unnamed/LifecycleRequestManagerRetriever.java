package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/** One image request manager per host lifecycle, built by the factory on first use (Glide keeps its own package-private). */
public final class LifecycleRequestManagerRetriever {
    public final Map<Lifecycle, ImageRequestManager> managers = new HashMap<>();
    public final RequestManagerBuilder factory;

    public LifecycleRequestManagerRetriever(RequestManagerBuilder factory) {
        this.factory = factory;
    }

    /** A new manager starts at once when its host is visible. */
    public ImageRequestManager getOrCreate(Context context, Glide glide, Lifecycle lifecycle, HostFragmentManager fragmentManager, boolean visible) {
        // The same lifecycle always gets back the same manager, so there is one per host.
        ImageRequestManager manager = managers.get(lifecycle);
        if (manager == null) {
            // The manager follows the application-wide lifecycle (kind 19), which is always
            // started.
            manager = factory.createLoader(glide, new ManagerSupplier(19), new FactoryImpl(27), context);
            managers.put(lifecycle, manager);
            // Visibility counts only when the manager is created; a manager already cached is
            // returned unchanged.
            if (visible) {
                manager.onStart();
            }
        }
        return manager;
    }
}
