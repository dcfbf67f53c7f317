package unnamed;

import android.animation.ValueAnimator;

/**
 * Update listener that copies a ValueAnimator's current value onto the bar view.
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    // selects the animated property: 0 alpha, 1 scale, otherwise translation
    public final int kind;
    public final TransientBar bar;

    /**
     * Always builds a translation updater; the int argument is ignored.
     */
    public AnimatorUpdater(TransientBar bar, int i) {
        this.kind = 2;
        this.bar = bar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Alpha and scale expect Float animator values; the translation cases expect
                // Integer, and a mismatch throws ClassCastException.
                this.bar.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.bar.view.setScaleX(floatValue);
                this.bar.view.setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                BarState barState = TransientBar.state;
                this.bar.view.setTranslationY(intValue);
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                BarState sharedState = TransientBar.state;
                this.bar.view.setTranslationY(intValue2);
                return;
        }
    }

    /**
     * The byte argument only tells this constructor apart from the two-argument one.
     */
    public AnimatorUpdater(TransientBar bar, int kind, byte b) {
        this.kind = kind;
        this.bar = bar;
    }
}
