/*
 * Reacts when a view is attached to a window, and kind chooses what happens; detaching does
 * nothing. With kind 0, a fragment state manager is brought up to date and then pending effects
 * run on the container that holds the fragment's view. Any other kind passes the view and target
 * to the owner with a fixed code.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcmj;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public AttachStateListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    private final void handleDetached(View parent) {
    }

    private final void handleDetachedDefault(View parent) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs target to be the state manager and owner to be an AttachOwner; any
                // other types fail with ClassCastException.
                androidx.fragment.app.b stateManager = (androidx.fragment.app.b) this.target;
                BaseFragment fragment = stateManager.c;
                // k() runs before the effects execute, so they act on the state it leaves. The
                // container is the parent of the fragment's view, so that view must already sit
                // inside a ViewGroup.
                stateManager.k();
                EffectsController.forContainer(
                        (ViewGroup) fragment.getView().getParent(),
                        ((AttachOwner) this.owner).manager.effectsFactory()
                ).executePending();
                return;
            default:
                ((zzcmj) this.owner).a(view, (zzcer) this.target, 10);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
