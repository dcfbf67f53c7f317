package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared interpolators and interpolation helpers; the interpolator fields are single shared
 * instances.
 */
public abstract class AnimationUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EasingInterpolator easeIn = new EasingInterpolator(1);
    public static final EasingInterpolator easeOut = new EasingInterpolator(0);
    public static final EasingInterpolator easeInOut = new EasingInterpolator(EasingInterpolator.DEFAULT_TYPE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return CommonUtils.interpolate(f2, f, f3, f);
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2, pinned at both ends. For example, f3 = 0, f4 = 200
     * and f5 = 50 give a fraction of 0.25. When f3 equals f4, the two checks return first, so
     * there is no division by zero.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * The result is rounded to the nearest int. For example, f = 0.5, i = 10 and i2 = 20 give 15.
     */
    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
