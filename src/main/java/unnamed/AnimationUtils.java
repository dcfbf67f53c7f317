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

    public static float lerp(float start, float end, float fraction) {
        return CommonUtils.interpolate(end, start, fraction, start);
    }

    /**
     * Maps value from the range from..to onto start..end, pinned at both ends. For example, from = 0,
     * to = 200 and value = 50 give a fraction of 0.25. When from equals to, the two checks return
     * first, so there is no division by zero.
     */
    public static float clampedLerp(float start, float end, float from, float to, float value) {
        if (value <= from) {
            return start;
        }
        if (value >= to) {
            return end;
        }
        return lerp(start, end, (value - from) / (to - from));
    }

    /**
     * The result is rounded to the nearest int. For example, fraction = 0.5, start = 10 and end = 20
     * give 15.
     */
    public static int lerpInt(float fraction, int start, int end) {
        return Math.round(fraction * (end - start)) + start;
    }
}
