/*
 * Draws a red circular delete handle with a white cross at the top-left of an editor overlay, and
 * turns a tap on it into removal of this layer. A press that starts inside the handle is claimed,
 * and the parent is told not to intercept. If the finger lifts still inside the handle and a
 * listener is set, the layer is removed through the handler's activity. Enabling external corner
 * handles hides the handle and turns off its hit test. Touches that did not start on the handle go
 * to the superclass.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

public final class EditorElement extends EditorOverlayView {
    /**
     * Anti-aliasing smooths the edges of the circle and the cross.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True only while a press that began on the delete handle is in progress, not for ordinary
     * dragging of the overlay.
     */
    public boolean dragging = false;
    public boolean cornerHandlesEnabled = false;
    public OnDeleteTapListener deleteListener;

    /**
     * Sets up the paints used to draw the delete handle.
     */
    public EditorElement(AnimatedStickerEditorV2Activity activity) {
        super(activity);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(220, 0, 0));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(dpToPx(2.2f));
        strokePaint.setColor(Color.WHITE);
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * The hit radius is 18dp against a drawn radius of 12dp, so the touch target is larger than
     * the circle. At density 2 the centre is (30,30) and the hit radius is 36px: for (60,40),
     * 30²+10² = 1000 ≤ 1296, which counts as inside.
     */
    public final boolean isInsideDeleteHandle(float x, float y) {
        float cx  = dpToPx(15);
        float cy  = dpToPx(15);
        float hit = dpToPx(18);

        float dx = x - cx;
        float dy = y - cy;

        return (dx * dx + dy * dy) <= (hit * hit);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These are the same conditions the touch handler checks, so a hidden handle can never be
        // tapped.
        if (cornerHandlesEnabled || !controlsVisible) return;

        float cx = dpToPx(15);
        float cy = dpToPx(15);
        float radius = dpToPx(12);

        canvas.drawCircle(cx, cy, radius, fillPaint);

        float cross = dpToPx(4.5f);
        float left = cx - cross;
        float top = cy - cross;
        float right = cx + cross;
        float bottom = cy + cross;

        canvas.drawLine(left, top, right, bottom, strokePaint);
        canvas.drawLine(right, top, left, bottom, strokePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN &&
                !cornerHandlesEnabled &&
                controlsVisible &&
                isInsideDeleteHandle(event.getX(), event.getY())) {

            dragging = true;

            ViewParent parent = getParent();
            // Keeps a scrolling parent from taking the remaining move and up events of this press.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);

            return true;
        }

        if (!dragging) {
            return super.onTouchEvent(event);
        }

        if (action == MotionEvent.ACTION_UP) {
            boolean insideHandle = isInsideDeleteHandle(event.getX(), event.getY());
            dragging = false;

            // The listener must be an EditorDeleteTapHandler, or this cast throws a
            // ClassCastException.
            if (insideHandle && deleteListener != null) {
                ((EditorDeleteTapHandler) deleteListener).activity.removeEmojiLayer(this);
            }

            // Runs on every release of a handle press, whether or not the layer was removed.
            performClick();
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }

        // Moves during a handle press are consumed here so the superclass never sees them.
        return true;
    }

    public void setOnDeleteTapListener(OnDeleteTapListener listener) {
        this.deleteListener = listener;
    }

    /**
     * si true: NO dibuja la esquina (usaremos el frame/esquinas externas)
     * si false: dibuja la esquina
     */
    public void setExternalCornerHandlesEnabled(boolean enabled) {
        this.cornerHandlesEnabled = enabled;
        setExternalTransformHandlesEnabled(enabled);
        // Drops any handle press in progress; invalidate redraws so the handle appears or
        // disappears.
        dragging = false;
        invalidate();
    }
}
