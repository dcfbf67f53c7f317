/*
 * Applies each frame of a ValueAnimator to the view of a TransientBar, choosing alpha, uniform
 * scale or vertical translation from kind. The animator must produce Float values for kinds 0 and
 * 1 and Integer values otherwise, or the cast in onAnimationUpdate throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    // selects the animated property: 0 alpha, 1 scale, otherwise translation
    public final int kind;
    public final TransientBar bar;

    /**
     * Always sets kind 2, so instances built here drive translation; the int argument is not read.
     */
    public AnimatorUpdater(TransientBar bar, int ignored) {
        this.kind = 2;
        this.bar = bar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.bar.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.bar.view.setScaleX(scale);
                this.bar.view.setScaleY(scale);
                return;
            case 2:
                int translation = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.bar.view.setTranslationY(translation);
                return;
            default:
                int translationY = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.bar.view.setTranslationY(translationY);
                return;
        }
    }

    /**
     * The byte argument only separates this signature from the two-int one; kind is taken as
     * given.
     */
    public AnimatorUpdater(TransientBar bar, int kind, byte marker) {
        this.kind = kind;
        this.bar = bar;
    }
}
