package unnamed;

import android.view.animation.Interpolator;

/** An easing curve: 0 eases out, 1 eases in, DEFAULT_TYPE eases in and out. */
public final class EasingInterpolator implements Interpolator {
    public static final int DEFAULT_TYPE = 2;

    public final int type;

    public EasingInterpolator(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float t) {
        if (type == 0) {
            // At t = 0.5 this gives 0.75; type 1 gives 0.25 and the default gives 0.5.
            return 1f - (1f - t) * (1f - t);
        }
        if (type == 1) {
            return t * t;
        }
        // Any type other than 0 or 1 takes this branch.
        return t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
    }
}
