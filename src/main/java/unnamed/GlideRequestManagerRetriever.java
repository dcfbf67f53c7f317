/*
 * Picks an image request manager for a Context. On the main thread, getApplicationRequestManager
 * unwraps ContextWrappers until it meets a FragmentActivityBase, which goes to the lifecycle
 * retriever together with the activity's lifecycle and fragment manager. All other cases share one
 * lazily built application manager, and the factory chosen in the constructor backs both paths.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Hands out image request managers. Off the main thread, and for Application contexts, it returns
 * one application-wide manager. On the main thread it gives each FragmentActivityBase its own
 * lifecycle-bound manager.
 */
public final class GlideRequestManagerRetriever
        implements Handler.Callback {
    /**
     * Used when the constructor receives a null factory.
     */
    public static final VideoPlaybackListener DEFAULT_FACTORY =
            new VideoPlaybackListener(5);
    public final LifecycleRequestManagerRetriever lifecycleRequestManagerFactory;
    public final RequestManagerBuilder requestManagerFactory;
    /**
     * Volatile so the double-checked locking in getApplicationRequestManager publishes a fully
     * built manager to other threads.
     */
    public volatile ImageRequestManager applicationManager;
    public final ConnectivityMonitorFactory connectivityMonitorFactory;
    public final FragmentViewMap pendingFragments = new FragmentViewMap(0);

    public GlideRequestManagerRetriever(RequestManagerBuilder customFactory) {
        RequestManagerBuilder factory;
        ConnectivityMonitorFactory monitorFactory;
        boolean flag;
        if (customFactory != null) {
            factory = customFactory;
        } else {
            factory = DEFAULT_FACTORY;
        }
        requestManagerFactory = factory;
        lifecycleRequestManagerFactory = new LifecycleRequestManagerRetriever(factory);
        // The real connectivity monitor factory is used only when both Platform flags are true;
        // otherwise FactoryImpl(26) is used.
        if (Platform.HAS_FRAGMENTS && Platform.HAS_SUPPORT) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            monitorFactory = new RealConnectivityMonitorFactory();
        } else {
            monitorFactory = new FactoryImpl(26);
        }
        connectivityMonitorFactory = monitorFactory;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returns false for every message, so no message is consumed here.
        return false;
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until an Activity appears; a context
     * that is neither an Activity nor a ContextWrapper ends the walk with null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * Depth-first: each fragment's view is mapped to its fragment before its child fragments are
     * visited. Null fragments and fragments without a view are skipped along with their children.
     */
    public static void collectFragmentViews(List list, FragmentViewMap map) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment != null && fragment.getView() != null) {
                map.put(fragment.getView(), fragment);
                collectFragmentViews((List) fragment.getChildFragmentManager().getFragments(), map);
            }
        }
    }

    public final ImageRequestManager getApplicationRequestManager(Context context) {
        com.bumptech.glide.Glide glide;
        if (context == null) {
            ContractChecks.fail("You cannot start a load on a null Context");
            return null;
        }
        // Only main-thread, non-Application contexts can get an activity-bound manager. For
        // example, a ContextWrapper around a FragmentActivityBase is unwrapped by the recursive
        // call below and then reaches getActivityRequestManager; everything else falls through to
        // the shared manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivityBase) {
                return getActivityRequestManager((FragmentActivityBase) context);
            }
            if (context instanceof ContextWrapper &&
                    ((ContextWrapper) context).
                            getBaseContext().
                            getApplicationContext() != null) {
                return getApplicationRequestManager(((ContextWrapper) context).getBaseContext());
            }
        }
        // The outer check skips the lock once the manager exists; the inner check under the lock
        // stops two racing threads from both building one.
        if (applicationManager == null) {
            synchronized (this) {
                if (applicationManager == null) {
                    glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                    applicationManager = requestManagerFactory.createLoader(glide,
                            new ManagerSupplier(19),
                            new FactoryImpl(27),
                            context.getApplicationContext());
                }
            }
        }
        return applicationManager;
    }

    public final ImageRequestManager getActivityRequestManager(FragmentActivityBase hostActivity) {
        int onMainThread;
        boolean activityVisible;
        Activity activity;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = 1;
        } else {
            onMainThread = 0;
        }
        // Off the main thread the application context is passed on, which leads to the shared
        // manager.
        if (onMainThread == 0) {
            return getApplicationRequestManager(hostActivity.getApplicationContext());
        }
        if (hostActivity.isDestroyed()) {
            ContractChecks.fail("You cannot start a load for a destroyed activity");
            return null;
        }
        connectivityMonitorFactory.register(hostActivity);
        activity = findActivity(hostActivity);
        // activityVisible is false only when an Activity is found and it is finishing; if
        // findActivity returns null it stays true.
        if (activity != null && activity.isFinishing()) {
            activityVisible = false;
        } else {
            activityVisible = true;
        }
        return lifecycleRequestManagerFactory.getOrCreate(hostActivity,
                com.bumptech.glide.Glide.get(hostActivity.getApplicationContext()),
                hostActivity.getLifecycle(),
                hostActivity.getSupportFragmentManager(),
                activityVisible);
    }

}
