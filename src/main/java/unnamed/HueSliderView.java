package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal hue slider. Saturation and value stay pinned at 1, so only hue and alpha vary.
 */
public final class HueSliderView extends View {
    public int alpha = 255;
    public final RectF bounds = new RectF();
    /**
     * Flag 1 turns on anti-aliasing.
     */
    public final Paint gradientPaint = new Paint(1);
    public final float[] hsv = {0.0f, 1.0f, 1.0f};
    public ColorListenerHolder listener;
    public final Paint thumbPaint = new Paint(1);

    public HueSliderView(Context context) {
        super(context, null);
        setClickable(true);
        setFocusable(true);
        this.thumbPaint.setStrokeWidth(dpToPx(2.0f));
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public final float dpToPx(float f) {
        return getResources().getDisplayMetrics().density * f;
    }

    public final void selectHue(float f) {
        RectF rectF = this.bounds;
        // Before the first layout the width is 0, so touches are ignored and division by zero is
        // avoided.
        if (rectF.width() > 0.0f) {
            // Touch x maps linearly onto 0..360 and is clamped; on a 200px track starting at left
            // 10, x = 110 gives hue 180.
            float max = Math.max(0.0f, Math.min(1.0f, (f - rectF.left) / rectF.width())) * 360.0f;
            float[] fArr = this.hsv;
            fArr[0] = max;
            fArr[1] = 1.0f;
            fArr[2] = 1.0f;
            invalidate();
            ColorListenerHolder colorListenerHolder = this.listener;
            if (colorListenerHolder != null) {
                ((ColorTarget) ((ColorChangeListener) colorListenerHolder).target).onColorChanged(Color.HSVToColor(this.alpha, fArr));
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        float dpToPx = dpToPx(10.0f);
        float dpToPx2 = dpToPx(8.0f);
        // The track is inset by 10dp on each side, and right is kept at least 1px past left so
        // width stays positive on tiny views.
        float max = Math.max(dpToPx + 1.0f, ((float) i) - dpToPx);
        float max2 = Math.max(dpToPx(9.0f), ((float) i2) - dpToPx(8.0f));
        RectF rectF = this.bounds;
        rectF.set(dpToPx, dpToPx2, max, max2);
        // The gradient runs red, yellow, green, cyan, blue, magenta and back to red, matching hue
        // 0 to 360 across the track.
        this.gradientPaint.setShader(new LinearGradient(rectF.left, 0.0f, rectF.right, 0.0f, new int[]{-65536, -256, -16711936, -16711681, -16776961, -65281, -65536}, (float[]) null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = this.bounds;
        // Corner radius is half the track height, at least 1, which gives pill-shaped ends.
        float max = Math.max(1.0f, rectF.height() * 0.5f);
        canvas.drawRoundRect(rectF, max, max, this.gradientPaint);
        float width = (this.hsv[0] / 360.0f) * rectF.width();
        float left = rectF.left + width;
        float centerY = rectF.centerY();
        // The thumb radius is 72% of the track height, but never under 7dp.
        float max2 = Math.max(dpToPx(7.0f), rectF.height() * 0.72f);
        Paint.Style style = Paint.Style.FILL;
        Paint paint = this.thumbPaint;
        paint.setStyle(style);
        // A white fill with a dark grey outline, then an inner disc in the current color.
        paint.setColor(-1);
        canvas.drawCircle(left, centerY, max2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-12303292);
        canvas.drawCircle(left, centerY, max2, paint);
        paint.setStyle(style);
        paint.setColor(Color.HSVToColor(this.alpha, this.hsv));
        canvas.drawCircle(left, centerY, Math.max(dpToPx(4.0f), max2 - dpToPx(4.0f)), paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Action codes: 0 down, 1 up, 2 move, 3 cancel.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return super.onTouchEvent(motionEvent);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                selectHue(motionEvent.getX());
                return true;
            }
            selectHue(motionEvent.getX());
            getParent().requestDisallowInterceptTouchEvent(false);
            // Release counts as a click for accessibility.
            super.performClick();
            return true;
        }
        // On down the parent is told not to steal the gesture, so scrolling containers leave the
        // drag alone.
        getParent().requestDisallowInterceptTouchEvent(true);
        selectHue(motionEvent.getX());
        return true;
    }

    public void setListener(ColorListenerHolder colorListenerHolder) {
        this.listener = colorListenerHolder;
    }

    /**
     * Only hue and alpha are taken from the color; saturation and value are forced to 1, and no
     * listener is notified.
     */
    public void setColor(int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        float[] fArr2 = this.hsv;
        fArr2[0] = fArr[0];
        fArr2[1] = 1.0f;
        fArr2[2] = 1.0f;
        this.alpha = Color.alpha(i);
        invalidate();
    }
}
