/*
 * Forwards to onPull. The displacement is the touch point's fraction along the edge, from 0 to 1.
 */
package unnamed;

import android.widget.EdgeEffect;

/** EdgeEffect pulls before API 31. */
public final class EdgeEffectHelper {
    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
