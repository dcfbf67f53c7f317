package unnamed;

import android.view.ViewGroup;

/** Runs the pending special effects (animations) of a fragment container. */
public final class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }

    /**
     * Each call returns a new controller; none is kept per container.
     */
    public static EffectsController forContainer(ViewGroup container, Object factory) {
        return new EffectsController(container);
    }

    public void executePending() {
    }
}
