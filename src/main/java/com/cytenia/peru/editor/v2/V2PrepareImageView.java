/*
 * Shows an editable image over a chosen background and lets the user pan and pinch-zoom it, erase
 * or restore pixels with a round brush, or trace a lasso selection. An unedited original and a
 * mutable result bitmap are kept: erasing clears result pixels, and restoring copies pixels back
 * from the original after rotating it by rotationSteps. Touch points are mapped into bitmap
 * coordinates through the inverse of imageMatrix, so strokes and the lasso path live in bitmap
 * space. Each stroke or replaceResult first snapshots the result into a history bounded by count
 * and bytes. Undo/redo and lasso state are pushed to the hosting activity through the two
 * listeners. Nothing is drawn or handled until setBitmap or loadImages has supplied a bitmap.
 */
package com.cytenia.peru.editor.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cytenia.peru.R;

import java.util.ArrayDeque;
import java.util.Deque;

import unnamed.ActivityEventListener;
import unnamed.EditOp;
import unnamed.HistoryListener;
import unnamed.LassoListener;
import unnamed.LassoListenerAdapter;

public class V2PrepareImageView extends View {

    /**
     * Values for mode. Touch handling branches on these four; with any other value, drags do
     * nothing and only pinching still works.
     */
    public static final int MODE_SCROLL;
    private static final int MODE_ERASE = 1;
    private static final int MODE_RESTORE = 2;
    private static final int MODE_LASSO = 3;

    /**
     * Background choices for onDraw and getContrastLabel. Any index other than 1 to 3 falls back
     * to the checkerboard.
     */
    private static final int CONTRAST_CHECKER = 0;
    private static final int CONTRAST_WHITE = 1;
    private static final int CONTRAST_BLACK = 2;
    private static final int CONTRAST_RED = 3;

    // Máximo de entradas sumando deshacer y rehacer.
    private static final int MAX_HISTORY = 8;

    static {
        MODE_SCROLL = 0;
    }

    /**
     * Immutable copy of the unedited image. It is only read, as the source for restore strokes.
     */
    public Bitmap originalBitmap;
    /**
     * Mutable, alpha-enabled working copy that is drawn on screen and painted by strokes. While it
     * is null, onDraw stops after the background and onTouchEvent returns false.
     */
    public Bitmap resultBitmap;
    // Caché del original ya rotado; se crea sólo cuando hace falta para RESTAURAR.
    public Bitmap restoreBitmap;
    /**
     * The rotationSteps value that restoreBitmap was built for. -1 means no cache and never equals
     * a step count in 0 to 3, so it forces a rebuild.
     */
    public int restoreRotation = -1;
    /**
     * Maps bitmap coordinates to view coordinates. It is used as-is for drawing and inverted for
     * touches.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Copy of imageMatrix taken when a pinch starts. Every move rebuilds from it, so scale factors
     * are applied to a fixed start instead of accumulating.
     */
    public final Matrix pinchMatrix = new Matrix();
    /**
     * Fit scale set by updateFitMatrix. Pinch zoom is clamped between 0.65 and 8 times this value.
     */
    public float zoomScale = 1f;
    public int mode = MODE_SCROLL;
    public int contrastIndex = CONTRAST_CHECKER;
    /**
     * Stroke width in bitmap pixels, drawn into resultBitmap. The on-screen circle scales it by
     * the current matrix.
     */
    public float brushSize = 64f;
    /**
     * Each entry owns a snapshot bitmap, oldest at the head. addLast pushes, pollLast takes the
     * newest, and trimming removes from the head and recycles the bitmap.
     */
    public final ArrayDeque<EditOp> undoStack = new ArrayDeque<>();
    public final ArrayDeque<EditOp> redoStack = new ArrayDeque<>();
    /**
     * Quarter turns clockwise, normalized to 0 to 3 by loadImages. Saved in every EditOp and used
     * to rotate the original for restore strokes.
     */
    public int rotationSteps = 0;

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final Paint checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint loupeRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held in bitmap coordinates and transformed into view space only when drawn, so it stays
     * aligned after panning or zooming.
     */
    public final Path lassoPath = new Path();
    public boolean hasLasso = false;
    /**
     * True only while a brush or lasso drag that began inside the image is in progress.
     */
    public boolean dragging = false;
    public boolean pinching = false;
    /**
     * Set once a scroll passes touchSlop or a pinch starts.
     */
    public boolean moved = false;
    public boolean showLoupe = false;
    /**
     * Previous drag point in bitmap coordinates, used as the start of the next stroke segment or
     * lasso curve.
     */
    public float lastX;
    public float lastY;
    /**
     * Last view position during scrolling. It is updated on every move, so each pan step is the
     * delta since the previous event.
     */
    public float downX;
    public float downY;
    /**
     * Latest raw view coordinates, used by onDraw for the brush circle and to position the loupe.
     */
    public float touchX;
    public float touchY;
    public float pinchStartSpan;
    public float pinchStartScale;
    public float pinchCenterX;
    public float pinchCenterY;
    public final int touchSlop;
    public LassoListener lassoListener;
    public HistoryListener historyListener;

    public V2PrepareImageView(Context context) {
        this(context, null);
    }

    public V2PrepareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Draws through a hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setFocusable(true);
        setClickable(true);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dpToPx(1.2f));
        circlePaint.setColor(Color.argb(210, 255, 255, 255));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(2.2f));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.rgb(255, 45, 45));

        loupeRingPaint.setStyle(Paint.Style.STROKE);
        loupeRingPaint.setStrokeWidth(dpToPx(3f));
        loupeRingPaint.setColor(Color.WHITE);

        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeWidth(dpToPx(1.5f));
        crossPaint.setColor(Color.rgb(255, 45, 45));
    }

    /**
     * Returns a new immutable copy that the caller owns, or null when no usable original exists.
     */
    public Bitmap getOriginalBitmapCopy() {
        if (originalBitmap == null || originalBitmap.isRecycled()) return null;
        return originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The caller receives and owns a separate immutable copy; the view keeps its own result.
     */
    public Bitmap getResultBitmap() {
        if (resultBitmap == null) return null;
        return resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Both bitmaps are copies, so the caller's bitmap is never kept. A null bitmap leaves the
     * current state unchanged.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        recycleBitmaps();
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        resultBitmap.setHasAlpha(true);
        rotationSteps = 0;
        recycleAll(undoStack);
        recycleAll(redoStack);
        clearSelection();
        recycleRestoreBitmap();
        // Fitting is posted because the view may not have its size yet. updateFitMatrix returns
        // early while width or height is 0, and onSizeChanged refits later.
        post(new Runnable() { @Override public void run() { updateFitMatrix(); } });
        updateHistoryButtons();
        invalidate();
    }

    // Carga la imagen original y el resultado ya editado.
    public final void loadImages(Bitmap original, Bitmap current, int rotationRight) {
        // Both arguments must be non-null, because they are dereferenced before any check.
        if (original.isRecycled() || current.isRecycled()) return;
        recycleBitmaps();
        originalBitmap = original.copy(Bitmap.Config.ARGB_8888, false);
        resultBitmap = current.copy(Bitmap.Config.ARGB_8888, true);
        resultBitmap.setHasAlpha(true);
        // Normalizes negative or large values into 0 to 3. For example, -1 gives ((-1 % 4) + 4) %
        // 4 = 3, and 5 gives 1.
        rotationSteps = ((rotationRight % 4) + 4) % 4;
        // Unlike setBitmap, this also returns to scroll mode and notifies the lasso listener.
        // History is emptied by recycleBitmaps.
        mode = MODE_SCROLL;
        clearSelection();
        recycleRestoreBitmap();
        post(new Runnable() { @Override public void run() { updateFitMatrix(); } });
        updateHistoryButtons();
        notifyLassoChanged();
        invalidate();
    }

    public int getRotationSteps() {
        return rotationSteps;
    }

    public void setMode(int mode) {
        if (this.mode == mode) return;
        // Leaving lasso mode discards the selection. The gesture flags are reset so a drag in
        // progress does not continue under the new mode.
        if (this.mode == MODE_LASSO && mode != MODE_LASSO) clearSelection();
        this.mode = mode;
        dragging = false;
        pinching = false;
        showLoupe = false;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setBrushSize(float widthPx) {
        // Clamps the width to 8 to 180 bitmap pixels. For example, 200 becomes 180 and 4 becomes
        // 8.
        brushSize = Math.max(8f, Math.min(180f, widthPx));
        invalidate();
    }

    public float getBrushSize() {
        return brushSize;
    }

    public void setLassoListener(LassoListener listener) {
        lassoListener = listener;
        notifyLassoChanged();
    }

    public void setHistoryListener(HistoryListener listener) {
        historyListener = listener;
        updateHistoryButtons();
    }

    public String getContrastLabel() {
        if (contrastIndex == CONTRAST_WHITE) return getResources().getString(R.string.v2_prepare_view_white);
        if (contrastIndex == CONTRAST_BLACK) return getResources().getString(R.string.v2_prepare_view_black);
        if (contrastIndex == CONTRAST_RED) return getResources().getString(R.string.v2_prepare_view_red);
        return getResources().getString(R.string.v2_prepare_view_checker);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting discards any pan or zoom the user applied.
        if (resultBitmap != null) updateFitMatrix();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contrastIndex == CONTRAST_WHITE) {
            canvas.drawColor(Color.WHITE);
        } else if (contrastIndex == CONTRAST_BLACK) {
            canvas.drawColor(Color.BLACK);
        } else if (contrastIndex == CONTRAST_RED) {
            canvas.drawColor(Color.rgb(205, 35, 35));
        } else {
            // Cell size is 18dp but never under 8px. At density 2 that is 36px.
            int cell = Math.max(8, Math.round(dpToPx(18f)));
            int lightColor = Color.rgb(245, 245, 245);
            int darkColor = Color.rgb(218, 218, 218);
            for (int y = 0; y < getHeight(); y += cell) {
                for (int x = 0; x < getWidth(); x += cell) {
                    // Alternates by cell index parity. The cell at x=36, y=0 with 36px cells has
                    // index sum 1, so it is dark.
                    boolean light = ((x / cell) + (y / cell)) % 2 == 0;
                    checkerPaint.setColor(light ? lightColor : darkColor);
                    canvas.drawRect(x, y, x + cell, y + cell, checkerPaint);
                }
            }
        }

        if (resultBitmap == null) return;

        canvas.drawBitmap(resultBitmap, imageMatrix, bitmapPaint);

        if (mode == MODE_LASSO && hasLasso) {
            // A new view-space path is built each frame, so lassoPath itself stays in bitmap
            // coordinates.
            Path view = new Path();
            lassoPath.transform(imageMatrix, view);
            canvas.drawPath(view, strokePaint);
        }

        // touchX and touchY start at 0, so the circle stays hidden until a real touch with
        // positive coordinates arrives.
        if ((mode == MODE_ERASE || mode == MODE_RESTORE) && !pinching && touchX > 0f && touchY > 0f) {
            float scale = getMatrixScale(imageMatrix);
            // Shows the brush diameter in screen pixels, with a 4dp minimum radius. Brush 64 at
            // scale 0.5 gives a radius of 16px.
            float radius = Math.max(dpToPx(4f), (brushSize * scale) / 2f);
            canvas.drawCircle(touchX, touchY, radius, circlePaint);
        }

        if (showLoupe && !pinching && resultBitmap != null) {
            float radius = dpToPx(74f);
            // The loupe sits on the half opposite the finger. A touch on the left half puts it at
            // the right edge, inset 14dp.
            float loupeX = touchX < getWidth() / 2f ? getWidth() - radius - dpToPx(14f) : radius + dpToPx(14f);
            float loupeY = radius + dpToPx(18f);
            canvas.save();
            Path clip = new Path();
            clip.addCircle(loupeX, loupeY, radius, Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawColor(Color.rgb(245, 245, 245));
            // The scale about the touch point keeps that point fixed and magnifies 2.25 times. The
            // earlier translate then moves it to the loupe centre, so the magnified spot under the
            // finger fills the circle.
            canvas.translate(loupeX - touchX, loupeY - touchY);
            float loupeZoom = 2.25f;
            canvas.scale(loupeZoom, loupeZoom, touchX, touchY);
            canvas.drawBitmap(resultBitmap, imageMatrix, bitmapPaint);
            if (mode == MODE_LASSO && hasLasso) {
                Path view = new Path();
                lassoPath.transform(imageMatrix, view);
                canvas.drawPath(view, strokePaint);
            }
            // Restored before drawing the ring and crosshair, so they are neither clipped nor
            // magnified.
            canvas.restore();
            canvas.drawCircle(loupeX, loupeY, radius, loupeRingPaint);
            canvas.drawLine(loupeX - dpToPx(10f), loupeY, loupeX + dpToPx(10f), loupeY, crossPaint);
            canvas.drawLine(loupeX, loupeY - dpToPx(10f), loupeX, loupeY + dpToPx(10f), crossPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false without a bitmap leaves events unconsumed.
        if (resultBitmap == null) return false;
        int action = event.getActionMasked();
        touchX = event.getX();
        touchY = event.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps ancestors from stealing the gesture. It is released again on ACTION_UP and
            // ACTION_CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            downX = event.getX();
            downY = event.getY();
            moved = false;
            dragging = false;
            pinching = false;
            if (mode == MODE_ERASE || mode == MODE_RESTORE || mode == MODE_LASSO) {
                float[] p = viewToImage(event.getX(), event.getY());
                // Only a press inside the bitmap starts a drag. A press outside is still consumed
                // but does nothing else.
                if (p != null && insideImage(p[0], p[1])) {
                    dragging = true;
                    showLoupe = true;
                    lastX = p[0];
                    lastY = p[1];
                    if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                        // Un trazo nuevo descarta rehacer y guarda el estado actual en deshacer.
                        recycleAll(redoStack);
                        pushHistory(undoStack);
                        // A tiny segment with a round cap leaves a dot on a plain tap.
                        drawStroke(p[0], p[1], p[0] + 0.01f, p[1] + 0.01f);
                        updateHistoryButtons();
                    } else {
                        lassoPath.reset();
                        lassoPath.moveTo(p[0], p[1]);
                        hasLasso = true;
                        if (lassoListener != null) {
                            // The listener is cast to LassoListenerAdapter and its target to
                            // PrepareImageV2Activity, so only that pairing works here. The lasso
                            // actions and hint are hidden while tracing.
                            PrepareImageV2Activity activity = (PrepareImageV2Activity) ((LassoListenerAdapter) lassoListener).target;
                            activity.lassoActions.setVisibility(View.GONE);
                            activity.lassoHint.setVisibility(View.GONE);
                        }
                    }
                    invalidate();
                    return true;
                }
            }
            return true;
        }

        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
            // El segundo dedo inicia el zoom en cualquier modo y cancela el trazo en curso: la
            // instantánea que guardó al empezar vuelve a la imagen y sale de deshacer.
            if (dragging && (mode == MODE_ERASE || mode == MODE_RESTORE)) {
                // pollLast returns the snapshot pushed by this stroke's ACTION_DOWN. Redo entries
                // cleared at that ACTION_DOWN stay gone.
                EditOp begun = undoStack.pollLast();
                if (begun != null) {
                    // Clearing first gives an exact copy. Drawing the snapshot with the default
                    // SRC_OVER alone would not remove restored pixels where the snapshot is
                    // transparent.
                    resultBitmap.eraseColor(Color.TRANSPARENT);
                    new Canvas(resultBitmap).drawBitmap(begun.bitmap, 0f, 0f, null);
                    begun.bitmap.recycle();
                }
                updateHistoryButtons();
            }
            dragging = false;
            showLoupe = false;
            pinching = true;
            moved = true;
            pinchMatrix.set(imageMatrix);
            float curSpan = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
            pinchStartSpan = curSpan;
            // Read from the matrix, so the start includes any zoom applied by earlier pinches.
            pinchStartScale = getMatrixScale(pinchMatrix);
            pinchCenterX = (event.getX(0) + event.getX(1)) / 2f;
            pinchCenterY = (event.getY(0) + event.getY(1)) / 2f;
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            if (pinching && event.getPointerCount() >= 2) {
                // Avoids dividing by zero when the pinch started with both fingers on the same
                // spot.
                if (pinchStartSpan <= 0f) return true;
                float curSpan = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                float desiredScale = pinchStartScale * (curSpan / pinchStartSpan);
                float minScale = Math.max(0.02f, zoomScale * 0.65f);
                float maxScale = Math.max(minScale, zoomScale * 8f);
                // Example: with zoomScale 0.5, start scale 0.5 and the span doubled, the desired
                // scale is 1.0. The limits are max(0.02, 0.325) = 0.325 and 4.0, so 1.0 is kept.
                desiredScale = Math.max(minScale, Math.min(maxScale, desiredScale));
                float relative = desiredScale / Math.max(0.0001f, pinchStartScale);
                float cx = (event.getX(0) + event.getX(1)) / 2f;
                float cy = (event.getY(0) + event.getY(1)) / 2f;
                imageMatrix.set(pinchMatrix);
                // Rebuilt from the start snapshot: the image follows the moving midpoint, then
                // scales about it by the ratio to the start scale.
                imageMatrix.postTranslate(cx - pinchCenterX, cy - pinchCenterY);
                imageMatrix.postScale(relative, relative, cx, cy);
                invalidate();
                return true;
            }

            if (mode == MODE_SCROLL && !pinching) {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // moved only records that the slop was passed; panning happens on every move
                // regardless.
                if (!moved && Math.hypot(dx, dy) > touchSlop) moved = true;
                imageMatrix.postTranslate(dx, dy);
                downX = event.getX();
                downY = event.getY();
                invalidate();
                return true;
            }

            if (dragging && (mode == MODE_ERASE || mode == MODE_RESTORE || mode == MODE_LASSO)) {
                float[] p = viewToImage(event.getX(), event.getY());
                if (p == null) return true;
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    drawStroke(lastX, lastY, p[0], p[1]);
                } else {
                    // The last point is the control point and the midpoint is the end, which
                    // smooths the trace. From (0,0) to (10,4) the curve ends at (5,2).
                    lassoPath.quadTo(lastX, lastY, (lastX + p[0]) / 2f, (lastY + p[1]) / 2f);
                }
                lastX = p[0];
                lastY = p[1];
                showLoupe = true;
                invalidate();
                return true;
            }
            return true;
        }

        if (action == MotionEvent.ACTION_POINTER_UP) {
            pinching = false;
            showLoupe = false;
            if (event.getPointerCount() >= 2) {
                // The pointer count still includes the lifted finger. With two fingers this picks
                // the other one, and scroll deltas restart from it so the image does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(remaining);
                downY = event.getY(remaining);
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            if (dragging && mode == MODE_LASSO && hasLasso) {
                // Extends the trace from the last midpoint to the final touch point before the
                // listener learns a selection exists.
                lassoPath.lineTo(lastX, lastY);
                notifyLassoChanged();
            }
            dragging = false;
            pinching = false;
            showLoupe = false;
            // Fires a click at the end of every gesture, whatever the mode.
            super.performClick();
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            // Unlike ACTION_UP, there is no click and no lasso notification. Pixels already drawn
            // and the undo snapshot remain.
            getParent().requestDisallowInterceptTouchEvent(false);
            dragging = false;
            pinching = false;
            showLoupe = false;
            invalidate();
        }
        return true;
    }

    /**
     * Draws straight into resultBitmap in bitmap coordinates. Erase uses CLEAR so covered pixels
     * become fully transparent. Restore paints through a BitmapShader of the rotated original with
     * SRC, copying color and alpha from the same pixel positions. This lines up only when the
     * restore bitmap matches the result's size.
     */
    public final void drawStroke(float x1, float y1, float x2, float y2) {
        if (resultBitmap == null) return;
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(brushSize);
        if (mode == MODE_ERASE) {
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (mode == MODE_RESTORE) {
            final Bitmap restoreSource = getRestoreBitmap();
            // Without an original, a restore stroke draws nothing.
            if (restoreSource == null) return;
            paint.setShader(new BitmapShader(restoreSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setXfermode(null);
        paint.setShader(null);
        invalidate();
    }

    public final void clearSelection() {
        lassoPath.reset();
        hasLasso = false;
        showLoupe = false;
        // The selection is cleared before the listener is told.
        notifyLassoChanged();
        invalidate();
    }

    public final void updateFitMatrix() {
        if (resultBitmap == null || getWidth() <= 0 || getHeight() <= 0) return;
        // 20dp of padding in total, 10dp per side once centred.
        float padding = dpToPx(20f);
        float viewW = Math.max(1f, getWidth() - padding);
        float viewH = Math.max(1f, getHeight() - padding);
        // Example: view 1080x1920 at density 3 gives an area of 1020x1860. A 2000x1000 bitmap
        // gives min(0.51, 1.86) = 0.51, draws at 1020x510, and is offset by dx=30, dy=705.
        zoomScale = Math.min(viewW / resultBitmap.getWidth(), viewH / resultBitmap.getHeight());
        float drawW = resultBitmap.getWidth() * zoomScale;
        float drawH = resultBitmap.getHeight() * zoomScale;
        float dx = (getWidth() - drawW) / 2f;
        float dy = (getHeight() - drawH) / 2f;
        imageMatrix.reset();
        imageMatrix.postScale(zoomScale, zoomScale);
        imageMatrix.postTranslate(dx, dy);
        invalidate();
    }

    private float[] viewToImage(float x, float y) {
        Matrix inverse = new Matrix();
        // Returns null when the matrix cannot be inverted, for example at scale 0. Callers then
        // skip the point.
        if (!imageMatrix.invert(inverse)) return null;
        float[] p = new float[]{x, y};
        inverse.mapPoints(p);
        return p;
    }

    private boolean insideImage(float x, float y) {
        // Half-open range: x equal to the width is outside.
        return resultBitmap != null && x >= 0f && y >= 0f && x < resultBitmap.getWidth() && y < resultBitmap.getHeight();
    }

    public static float getMatrixScale(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // Length of the first column, so rotation does not change it. A 90° rotation at scale 2
        // has MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void notifyLassoChanged() {
        if (lassoListener != null) {
            // Same casts as in ACTION_DOWN; the activity updates its lasso hint from hasLasso.
            PrepareImageV2Activity activity = (PrepareImageV2Activity) ((LassoListenerAdapter) lassoListener).target;
            activity.updateLassoHint(hasLasso);
        }
    }

    public final void updateHistoryButtons() {
        if (historyListener != null) {
            boolean canUndo = !undoStack.isEmpty();
            boolean canRedo = !redoStack.isEmpty();
            // Reaches the activity through a cast to ActivityEventListener, then enables each
            // button and greys out its text when its stack is empty.
            PrepareImageV2Activity activity = ((ActivityEventListener) historyListener).activity;
            activity.undoButton.setEnabled(canUndo);
            activity.redoButton.setEnabled(canRedo);
            activity.undoButton.setTextColor(canUndo ? Color.DKGRAY : 0xFFAAAAAA);
            activity.redoButton.setTextColor(canRedo ? Color.DKGRAY : 0xFFAAAAAA);
        }
    }

    public final void pushHistory(ArrayDeque<EditOp> target) {
        if (resultBitmap == null || resultBitmap.isRecycled()) return;
        long current = getBitmapByteCount(resultBitmap);
        long maxTotal = getHistoryBudgetBytes();
        // Trims before copying while the count is at the limit, or while at least two entries plus
        // the new snapshot exceed the budget. Example: 7 undo and 1 redo entries make 8, so the
        // oldest undo entry is dropped before the push.
        while (getHistoryCount() > 0 && (getHistoryCount() >= MAX_HISTORY || (getHistoryCount() >= 2 && getHistoryBytes() + current > maxTotal))) {
            // removeOldestEntry returns false only when both stacks are empty, which ends the
            // loop.
            if (!removeOldestEntry(target)) break;
        }
        Bitmap copy;
        try {
            copy = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
        } catch (OutOfMemoryError outOfMemory) {
            // When the copy runs out of memory, all history is dropped and nothing is pushed. The
            // edit still goes ahead, but without an undo entry.
            recycleAll(undoStack);
            recycleAll(redoStack);
            Log.w("V2PrepareImageView", "033-02A-R2 historial liberado por memoria insuficiente", outOfMemory);
            return;
        }
        if (copy == null) return;
        target.addLast(new EditOp(copy, rotationSteps));
        long maxTotalAfterPush = getHistoryBudgetBytes();
        // Trims again after the push, keeping at least three entries regardless of the byte
        // budget.
        while ((getHistoryCount() > MAX_HISTORY || (getHistoryCount() > 2 && getHistoryBytes() > maxTotalAfterPush)) && removeOldestEntry(target)) {
        }
    }

    public static long getBitmapByteCount(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return 0L;
        try {
            // Prefers the full allocation size, falling back to row bytes times height. Returns 0
            // when the bitmap is missing or recycled.
            return Math.max(0L, bitmap.getAllocationByteCount());
        } catch (Throwable ignored) {
            try {
                return Math.max(0L, (long) bitmap.getRowBytes() * (long) bitmap.getHeight());
            } catch (Throwable ignored2) {
                return 0L;
            }
        }
    }

    /**
     * Empties the deque, recycling each bitmap that is not yet recycled.
     */
    public static void recycleAll(Deque<EditOp> items) {
        if (items == null) return;
        while (!items.isEmpty()) {
            EditOp entry = items.removeFirst();
            if (entry != null && !entry.bitmap.isRecycled()) entry.bitmap.recycle();
        }
    }

    /**
     * Drops and recycles the head of the preferred stack. If that stack is empty it falls back to
     * the other one, and returns false when both are empty.
     */
    public final boolean removeOldestEntry(Deque<EditOp> preferred) {
        EditOp oldest = null;
        if (preferred != null && !preferred.isEmpty()) {
            oldest = preferred.removeFirst();
        } else {
            // Any argument that is not undoStack falls back to undoStack.
            ArrayDeque<EditOp> other = preferred == undoStack ? redoStack : undoStack;
            if (other.isEmpty()) return false;
            oldest = other.removeFirst();
        }
        if (oldest != null && !oldest.bitmap.isRecycled()) oldest.bitmap.recycle();
        return true;
    }


    private long getHistoryBudgetBytes() {
        // Presupuesto del historial: 1/8 del heap, acotado entre 24 y 48 MB.
        long runtimeBudget = 0L;
        try { runtimeBudget = Runtime.getRuntime().maxMemory(); } catch (Throwable ignored) {}
        // Example: a 256MB heap gives 32MB, 512MB gives 64MB clamped to 48MB, and an unknown or
        // zero heap gives 32MB.
        long maxTotal = runtimeBudget > 0L ? runtimeBudget / 8L : 32L * 1024L * 1024L;
        maxTotal = Math.max(24L * 1024L * 1024L, Math.min(48L * 1024L * 1024L, maxTotal));
        return maxTotal;
    }

    public final long getHistoryBytes() {
        long total = 0L;
        // Sums both stacks, so the budget covers undo and redo together.
        for (EditOp entry : undoStack) if (entry != null) total += getBitmapByteCount(entry.bitmap);
        for (EditOp entry : redoStack) if (entry != null) total += getBitmapByteCount(entry.bitmap);
        return total;
    }

    public final int getHistoryCount() {
        int total = undoStack.size() + redoStack.size();
        return total;
    }

    private Bitmap getRestoreBitmap() {
        if (originalBitmap == null) return null;
        // Reuses the cache while its rotation matches. Any rotation change rebuilds it from the
        // original.
        if (restoreBitmap != null && !restoreBitmap.isRecycled() && restoreRotation == rotationSteps) return restoreBitmap;
        recycleRestoreBitmap();
        if (rotationSteps == 0) {
            restoreBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false);
        } else {
            Matrix matrix = new Matrix();
            // Rotates by 90° per step with filtering. For odd step counts the width and height
            // swap.
            matrix.postRotate(90f * rotationSteps);
            restoreBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        }
        restoreRotation = rotationSteps;
        return restoreBitmap;
    }

    public final void recycleRestoreBitmap() {
        if (restoreBitmap != null && !restoreBitmap.isRecycled()) restoreBitmap.recycle();
        restoreBitmap = null;
        // -1 makes the next getRestoreBitmap rebuild.
        restoreRotation = -1;
    }

    /**
     * Replaces the result with a mutable copy of the entry's snapshot, so the entry keeps its own
     * bitmap. It takes the entry's rotation and drops the restore cache, which may have been built
     * for another rotation. Neither stack is changed here.
     */
    public final void applyEntry(EditOp entry) {
        if (entry == null) return;
        if (resultBitmap != null && !resultBitmap.isRecycled()) resultBitmap.recycle();
        resultBitmap = entry.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        rotationSteps = entry.rotation;
        recycleRestoreBitmap();
        clearSelection();
        updateFitMatrix();
    }

    /**
     * Works like the start of a stroke: redo is dropped and the current result is snapshotted
     * before the swap. The caller keeps newBitmap, and rotationSteps is unchanged.
     */
    public final void replaceResult(Bitmap newBitmap) {
        if (resultBitmap == null) return;
        recycleAll(redoStack);
        pushHistory(undoStack);
        Bitmap copy = newBitmap.copy(Bitmap.Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        if (resultBitmap != null && !resultBitmap.isRecycled()) resultBitmap.recycle();
        resultBitmap = copy;
        clearSelection();
        updateFitMatrix();
        updateHistoryButtons();
        invalidate();
    }

    /**
     * Releases every bitmap this view holds, empties both history stacks, and leaves the fields
     * null with the restore cache reset.
     */
    public final void recycleBitmaps() {
        if (originalBitmap != null && !originalBitmap.isRecycled()) originalBitmap.recycle();
        if (resultBitmap != null && !resultBitmap.isRecycled()) resultBitmap.recycle();
        recycleRestoreBitmap();
        for (EditOp entry : undoStack) if (!entry.bitmap.isRecycled()) entry.bitmap.recycle();
        for (EditOp entry : redoStack) if (!entry.bitmap.isRecycled()) entry.bitmap.recycle();
        recycleAll(undoStack);
        recycleAll(redoStack);
        originalBitmap = null;
        resultBitmap = null;
    }
}
