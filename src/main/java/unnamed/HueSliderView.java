/*
 * Draws a horizontal hue slider: a rounded bar filled with a red-to-red rainbow gradient, with a
 * round thumb at the current hue. A touch or drag maps the x position to a hue from 0 to 360. That
 * hue is stored with full saturation and value, the view redraws, and the color, with the kept
 * alpha, is sent to the listener. setColor moves the thumb to a color's hue and adopts its alpha.
 */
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

public final class HueSliderView extends View {
    /**
     * Alpha is kept apart from hsv, so colors from touches carry the alpha of the last setColor,
     * 255 until then.
     */
    public int alpha = 255;
    public final RectF bounds = new RectF();
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] hsv = {0.0f, 1.0f, 1.0f};
    public ColorListenerHolder listener;
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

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

    public final float dpToPx(float dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    public final void selectHue(float x) {
        RectF track = this.bounds;
        // A zero-width track, as before the first onSizeChanged, leaves the hue untouched instead
        // of dividing by zero.
        if (track.width() > 0.0f) {
            // x is clamped to the track. On a track from 10 to 310 px, x = 160 gives (150 / 300) *
            // 360 = 180, and x = 400 clamps to 360.
            float hue = Math.max(0.0f, Math.min(1.0f, (x - track.left) / track.width())) * 360.0f;
            float[] hsv = this.hsv;
            hsv[0] = hue;
            hsv[1] = 1.0f;
            hsv[2] = 1.0f;
            invalidate();
            ColorListenerHolder holder = this.listener;
            // The listener is cast to ColorChangeListener and its target to ColorTarget; a holder
            // of another type would throw ClassCastException.
            if (holder != null) {
                ((ColorTarget) ((ColorChangeListener) holder).target).onColorChanged(Color.HSVToColor(this.alpha, hsv));
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The track is inset 10 dp at each side and 8 dp top and bottom. The max calls keep it at
        // least 1 px wide and its bottom at least 9 dp, so even a tiny view gets a non-empty rect.
        float inset = dpToPx(10.0f);
        float top = dpToPx(8.0f);
        float right = Math.max(inset + 1.0f, ((float) width) - inset);
        float bottom = Math.max(dpToPx(9.0f), ((float) height) - dpToPx(8.0f));
        RectF track = this.bounds;
        track.set(inset, top, right, bottom);
        this.gradientPaint.setShader(new LinearGradient(track.left, 0.0f, track.right, 0.0f, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF track = this.bounds;
        float cornerRadius = Math.max(1.0f, track.height() * 0.5f);
        canvas.drawRoundRect(track, cornerRadius, cornerRadius, this.gradientPaint);
        float offset = (this.hsv[0] / 360.0f) * track.width();
        float left = track.left + offset;
        float centerY = track.centerY();
        float thumbRadius = Math.max(dpToPx(7.0f), track.height() * 0.72f);
        // The thumb is three passes with one Paint: a white filled disc, then a dark gray ring
        // using the 2 dp stroke width, then an inner disc in the current color, 4 dp smaller but
        // at least 4 dp in radius.
        Paint.Style style = Paint.Style.FILL;
        Paint paint = this.thumbPaint;
        paint.setStyle(style);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left, centerY, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(left, centerY, thumbRadius, paint);
        paint.setStyle(style);
        paint.setColor(Color.HSVToColor(this.alpha, this.hsv));
        canvas.drawCircle(left, centerY, Math.max(dpToPx(4.0f), thumbRadius - dpToPx(4.0f)), paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // DOWN stops the parent from intercepting, so a drag stays with the slider. UP and CANCEL
        // hand interception back, and UP also fires performClick.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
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
            super.performClick();
            return true;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        selectHue(motionEvent.getX());
        return true;
    }

    public void setListener(ColorListenerHolder listener) {
        this.listener = listener;
    }

    /**
     * Only the hue of the given color is kept, and saturation and value reset to 1, so a dark red
     * shows pure red in the thumb.
     */
    public void setColor(int color) {
        float[] colorHsv = new float[3];
        Color.colorToHSV(color, colorHsv);
        float[] hsv = this.hsv;
        hsv[0] = colorHsv[0];
        hsv[1] = 1.0f;
        hsv[2] = 1.0f;
        this.alpha = Color.alpha(color);
        invalidate();
    }
}
