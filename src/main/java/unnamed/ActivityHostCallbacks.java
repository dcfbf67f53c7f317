/*
 * Adapts a FragmentActivityBase to the lifecycle, view-model, saved-state and host-callback
 * interfaces by forwarding calls to the activity passed to the constructor. That one activity is
 * stored three times, as host, activity and context. The lifecycle it reports is the activity's
 * mFragmentLifecycleRegistry field, not the activity's own getLifecycle().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityHostCallbacks extends ScopeUtils implements LifecycleProvider, ViewModelProvider, SavedStateProvider, HostCallbacks {
   public final FragmentActivityBase host;
   public final HostFragmentManager fragmentManager;
   public final FragmentActivityBase activity;
   public final Context context;
   public final Handler handler;

   @Override
   public final void onAttachFragment(BaseFragment fragment) {
      this.host.onAttachFragment(fragment);
   }

   @Override
   public final View findViewById(int id) {
      return this.host.findViewById(id);
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.host.mFragmentLifecycleRegistry;
   }

   @Override
   public final ViewModelStore getViewModelStore() {
      return this.host.getViewModelStore();
   }

   @Override
   public final boolean hasWindow() {
      // A window counts as present only once its decor view exists, so this returns false until
      // the activity's window has created one.
      Window window = this.host.getWindow();
      return window != null && window.peekDecorView() != null;
   }

   public ActivityHostCallbacks(FragmentActivityBase host) {
      this.host = host;
      // The no-argument Handler binds to the looper of the constructing thread, so this object
      // must be built on a thread that has a looper.
      Handler handler = new Handler();
      this.fragmentManager = new HostFragmentManager();
      this.activity = host;
      this.context = host;
      this.handler = handler;
   }

   @Override
   public final SavedStateRegistry getSavedStateRegistry() {
      return this.host.getSavedStateRegistry();
   }
}
