/*
 * A custom view that shows a bitmap over a checkerboard and lets the user trace a freehand outline
 * on it with one finger, pan it with one finger in mode 0, and pinch-zoom it with two fingers. The
 * view matrix maps image pixels to view pixels. Strokes are kept in image coordinates, both as the
 * live path and as lists of finished points, and are passed through the matrix on every draw so
 * they follow zoom and pan. onTouchEvent drives all of it: a down in mode 1 goes to
 * handleAddPointTouch to start or extend the outline, moves append smoothed segments, and an up
 * stores the stroke and reports through notifyListener. While a stroke is being drawn, onDraw adds
 * a magnifier of the area under the finger.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.cytenia.peru.R;

import java.util.ArrayList;
import java.util.List;

public final class CropView
extends View {
    /**
     * Maps bitmap pixel coordinates to view coordinates; it is inverted to turn touches into image
     * points and applied to draw the bitmap and the outline.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a second finger lands; each pinch move rebuilds matrix from
     * it, so the zoom does not compound from one event to the next.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline in image coordinates: the finished strokes plus the stroke being drawn.
     */
    public final Path path = new Path();
    /**
     * Finished strokes, each a list of PointF in image coordinates; buildPath rebuilds path from
     * these.
     */
    public final ArrayList paths = new ArrayList();

    public Bitmap bitmap;
    public CropListener listener;
    public boolean hasEndPoint;

    /**
     * Points of the stroke in progress, or null when not drawing; its first point is where the
     * stroke starts.
     */
    public ArrayList currentPoints;
    /**
     * 0 pans the image with one finger and 1 draws; setMode turns any other requested value into
     * 1.
     */
    public int mode;
    /**
     * Scale chosen by fitBitmap; pinch zoom is clamped to between 0.65 and 8 times this value.
     */
    public float scale;
    public boolean fitted;
    public boolean drawing;
    public boolean pinching;
    public boolean showMagnifier;
    public boolean hasPath;
    public float startDistance;
    public float startScale;
    public float pinchCenterX;
    public float pinchCenterY;
    /**
     * Last image point of the path, used as the control point of the next smoothing segment.
     */
    public float lastX;
    public float lastY;

    /**
     * Latest touch position in view coordinates; the magnifier is centred on it.
     */
    public float touchX;
    public float touchY;
    /**
     * Pan anchor: in mode 0 each move translates by the offset from here and then moves the anchor
     * to the new position.
     */
    public float downX;
    public float downY;

    /**
     * Image coordinates of the outline's end; a new touch within 34dp of its screen position
     * continues the outline.
     */
    public float endX;
    public float endY;

    public CropView(Context context) {
        super(context, null);
        this.mode = 1;
        this.scale = 1.0f;
        this.hasEndPoint = false;
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.setFocusable(true);
        this.setClickable(true);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeWidth(this.dpToPx(2.2f));
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pathPaint.setColor(Color.rgb(255, 45, 45));
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.dpToPx(3.0f));
        this.ringPaint.setColor(Color.WHITE);
        this.crosshairPaint.setStyle(Paint.Style.STROKE);
        this.crosshairPaint.setStrokeWidth(this.dpToPx(1.5f));
        this.crosshairPaint.setColor(Color.rgb(255, 45, 45));
    }

    /**
     * Distance in pixels between the first two pointers, or 0 with fewer than two; the pinch code
     * skips scaling when the start distance is 0.
     */
    public static float pointerDistance(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        return (float) Math.hypot(motionEvent.getX(1) - motionEvent.getX(0), motionEvent.getY(1) - motionEvent.getY(0));
    }

    /**
     * Drops every stroke, ends any gesture state tied to drawing and reports that no outline
     * exists.
     */
    public final void clearPath() {
        this.path.reset();
        this.paths.clear();
        this.currentPoints = null;
        this.hasEndPoint = false;
        this.hasPath = false;
        this.drawing = false;
        this.showMagnifier = false;
        this.notifyListener();
        this.invalidate();
    }

    /**
     * Example: at density 3, 24dp gives 72px.
     */
    public final float dpToPx(float dp) {
        return this.getResources().getDisplayMetrics().density * dp;
    }

    /**
     * Scales the bitmap uniformly to fit the view minus a 24dp margin in each dimension and
     * centres it. Example: a 1080x1920 view at density 3 leaves 1008x1848; a 2000x1000 bitmap gets
     * min(0.504, 1.848) = 0.504, is drawn at 1008x504 and offset by (36, 708). It does nothing
     * until the view has a size and a live bitmap.
     */
    public final void fitBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || bitmap.isRecycled() || this.getWidth() <= 0 || this.getHeight() <= 0) {
            return;
        }
        float availableWidth = Math.max(1.0f, (float) this.getWidth() - this.dpToPx(24.0f));
        float availableHeight = Math.max(1.0f, (float) this.getHeight() - this.dpToPx(24.0f));
        // The 0.0001 floor keeps the scale positive, so the matrix stays invertible and the pinch
        // limits stay above zero.
        this.scale = Math.max(0.0001f, Math.min(availableWidth / (float) this.bitmap.getWidth(), availableHeight / (float) this.bitmap.getHeight()));
        float currentWidth = (float) this.bitmap.getWidth() * this.scale;
        float currentHeight = (float) this.bitmap.getHeight() * this.scale;
        float x = ((float) this.getWidth() - currentWidth) * 0.5f;
        float y = ((float) this.getHeight() - currentHeight) * 0.5f;
        this.matrix.reset();
        this.matrix.postScale(this.scale, this.scale);
        this.matrix.postTranslate(x, y);
        // Marks the fit as done, so later onSizeChanged calls keep the user's zoom and pan.
        this.fitted = true;
        this.invalidate();
    }

    /**
     * The listener must be a CropListenerAdapter whose target is a CropController, otherwise the
     * casts throw; the controller is told whether an outline exists.
     */
    public final void notifyListener() {
        if (this.listener != null) {
            boolean hasPath = this.hasPath;
            CropController controller = (CropController) ((CropListenerAdapter) listener).target;
            controller.setHasPath(hasPath);
        }
    }

    // Rebuilds the outline from all finished strokes, joining their ends.
    public final void buildPath() {
        this.path.reset();
        if (this.paths.isEmpty()) {
            this.hasPath = false;
            this.hasEndPoint = false;
            return;
        }
        float x = 0.0f;
        float y = 0.0f;
        boolean first = true;
        for (Object pathObj : this.paths) {
            List points = (List)pathObj;
            // A stroke with fewer than two points adds nothing and leaves the join point
            // unchanged.
            if (points == null || points.size() < 2) {
                continue;
            }
            PointF start = (PointF)points.get(0);
            if (first) {
                this.path.moveTo(start.x, start.y);
                first = false;
            } else if (Math.abs(x - start.x) > 0.001f || Math.abs(y - start.y) > 0.001f) {
                this.path.lineTo(start.x, start.y);
            }
            x = start.x;
            y = start.y;
            for (int i = 1; i < points.size(); ++i) {
                PointF point = (PointF)points.get(i);
                // Smoothing: each segment curves with the previous point as control and ends at
                // the midpoint to the next point. Example: from (0,0) towards point (10,4) the
                // curve ends at (5,2), and x,y becomes (10,4).
                this.path.quadTo(x, y, (point.x + x) / 2.0f, (point.y + y) / 2.0f);
                x = point.x;
                y = point.y;
            }
            // Ends the stroke at its real last point, because the curves stop at midpoints.
            this.path.lineTo(x, y);
        }
        // If first is still true, every stroke was too short, so there is no outline.
        if (first) {
            this.hasPath = false;
            this.hasEndPoint = false;
        } else {
            this.endX = x;
            this.endY = y;
            this.hasEndPoint = true;
            this.hasPath = true;
            // A stroke that continues the outline later smooths from this end point.
            this.lastX = x;
            this.lastY = y;
        }
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checkerboard background of 16dp tiles whose colour alternates with the parity of row
        // plus column; tiles at the edges are cut at the view bounds.
        float tile = this.dpToPx(16.0f);
        int rows = (int) Math.ceil((float) this.getHeight() / tile);
        int columns = (int) Math.ceil((float) this.getWidth() / tile);
        int row = 0;
        while (row < rows) {
            int column = 0;
            while (column < columns) {
                this.gridPaint.setColor((row + column & 1) == 0 ? Color.rgb(246, 246, 247) : Color.rgb(232, 233, 235));
                canvas.drawRect((float) column * tile, (float) row * tile, Math.min((float) this.getWidth(), (float) column * tile + tile), Math.min((float) this.getHeight(), (float) row * tile + tile), this.gridPaint);
                ++column;
            }
            ++row;
        }
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(this.bitmap, this.matrix, this.bitmapPaint);
        if (this.hasPath) {
            // The path is in image coordinates, so it is mapped through matrix on each frame;
            // because the path is mapped rather than the canvas, the stroke width stays in screen
            // pixels at any zoom.
            Path displayPath = new Path();
            this.path.transform(this.matrix, displayPath);
            canvas.drawPath(displayPath, this.pathPaint);
        }
        if (this.showMagnifier && !this.pinching && this.mode == 1 && this.bitmap != null && !this.bitmap.isRecycled()) {
            // Magnifier sits on the side away from the finger.
            float radius = this.dpToPx(72.0f);
            // Example: a touch in the left half puts the 72dp circle at the right edge with a 14dp
            // margin; its centre is always 18dp plus the radius from the top.
            float magnifierX = this.touchX < (float) this.getWidth() / 2.0f ? (float) this.getWidth() - radius - this.dpToPx(14.0f) : radius + this.dpToPx(14.0f);
            float magnifierY = radius + this.dpToPx(18.0f);
            canvas.save();
            Path clip = new Path();
            clip.addCircle(magnifierX, magnifierY, radius, Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawColor(Color.rgb(245, 245, 245));
            // Translate, then scale about the touch point: the touched spot lands at the magnifier
            // centre and its surroundings appear 2.25 times larger.
            canvas.translate(magnifierX - this.touchX, magnifierY - this.touchY);
            canvas.scale(2.25f, 2.25f, this.touchX, this.touchY);
            canvas.drawBitmap(this.bitmap, this.matrix, this.bitmapPaint);
            if (this.hasPath) {
                Path displayPath = new Path();
                this.path.transform(this.matrix, displayPath);
                canvas.drawPath(displayPath, this.pathPaint);
            }
            canvas.restore();
            // The ring and crosshair are drawn after restore, so they are neither clipped nor
            // magnified.
            canvas.drawCircle(magnifierX, magnifierY, radius, this.ringPaint);
            canvas.drawLine(magnifierX - this.dpToPx(10.0f), magnifierY, magnifierX + this.dpToPx(10.0f), magnifierY, this.crosshairPaint);
            canvas.drawLine(magnifierX, magnifierY - this.dpToPx(10.0f), magnifierX, magnifierY + this.dpToPx(10.0f), this.crosshairPaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Fits only the first time a size is known for the current bitmap.
        if (this.bitmap != null && !this.fitted && width > 0 && height > 0) {
            this.fitBitmap();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Without a live bitmap, touches are not consumed.
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            return false;
        }
        int action = motionEvent.getActionMasked();
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops parent views from intercepting the gesture until up or cancel.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.drawing = false;
            this.pinching = false;
            // In mode 1 a down may start or extend the outline; the event is consumed either way.
            if (this.mode == 1 && this.handleAddPointTouch(motionEvent)) {
                return true;
            }
            return true;
        }
        // A second finger ends any stroke in progress and starts a pinch from the current matrix.
        if (action == MotionEvent.ACTION_POINTER_DOWN && motionEvent.getPointerCount() >= 2) {
            if (this.drawing) {
                this.cancelDrawing();
            }
            this.drawing = false;
            this.showMagnifier = false;
            this.pinching = true;
            this.baseMatrix.set(this.matrix);
            this.startDistance = CropView.pointerDistance(motionEvent);
            float[] values = new float[9];
            this.baseMatrix.getValues(values);
            // Current zoom, taken as the length of the matrix's first column, so a rotation would
            // not change it.
            this.startScale = (float) Math.hypot(values[0], values[3]);
            this.pinchCenterX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
            this.pinchCenterY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
            this.invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (this.pinching && motionEvent.getPointerCount() >= 2) {
                if (this.startDistance <= 0.0f) {
                    return true;
                }
                float currentDistance = CropView.pointerDistance(motionEvent);
                // Example: a fit scale of 0.5 allows 0.325 to 4; with startScale 0.5 and the
                // fingers moving from 100px to 300px apart, 1.5 is requested, giving a factor of
                // 3.
                float requestedScale = this.startScale * (currentDistance / this.startDistance);
                float minimumScale = Math.max(0.0001f, this.scale * 0.65f);
                float maximumScale = Math.max(minimumScale, this.scale * 8.0f);
                float clampedScale = Math.max(minimumScale, Math.min(maximumScale, requestedScale));
                float scaleFactor = clampedScale / Math.max(0.0001f, this.startScale);
                float currentCenterX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                float currentCenterY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                this.matrix.set(this.baseMatrix);
                // Zooms about the original pinch centre, then shifts by how far the centre has
                // moved, so the same gesture also pans.
                this.matrix.postScale(scaleFactor, scaleFactor, this.pinchCenterX, this.pinchCenterY);
                this.matrix.postTranslate(currentCenterX - this.pinchCenterX, currentCenterY - this.pinchCenterY);
                this.invalidate();
                return true;
            }
            // One-finger pan in mode 0, moving by the offset since the previous event.
            if (this.mode == 0 && !this.pinching) {
                this.matrix.postTranslate(motionEvent.getX() - this.downX, motionEvent.getY() - this.downY);
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.invalidate();
                return true;
            }
            if (this.mode == 1 && this.drawing) {
                float previousX = this.lastX;
                float previousY = this.lastY;
                Matrix inverse = new Matrix();
                float[] imagePoints = null;
                // The touch is mapped into image coordinates; if matrix cannot be inverted, the
                // move is ignored.
                if (this.matrix.invert(inverse)) {
                    imagePoints = new float[]{motionEvent.getX(), motionEvent.getY()};
                    inverse.mapPoints(imagePoints);
                }
                if (imagePoints == null) {
                    return true;
                }
                // Uses the same smoothing as buildPath, so a later rebuild gives the same curve.
                this.path.quadTo(previousX, previousY, (imagePoints[0] + previousX) / 2.0f, (imagePoints[1] + previousY) / 2.0f);
                this.lastX = imagePoints[0];
                this.lastY = imagePoints[1];
                if (this.currentPoints != null) {
                    this.currentPoints.add(new PointF(imagePoints[0], imagePoints[1]));
                }
                this.showMagnifier = true;
                this.invalidate();
                return true;
            }
        }
        if (action == MotionEvent.ACTION_POINTER_UP) {
            this.pinching = false;
            this.showMagnifier = false;
            if (motionEvent.getPointerCount() >= 2) {
                // Index of the finger that stays, among the first two, so a following pan in mode
                // 0 starts from it and does not jump; drawing does not resume.
                int pointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
                this.downX = motionEvent.getX(pointerIndex);
                this.downY = motionEvent.getY(pointerIndex);
            }
            this.invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            // Only a stroke in progress in mode 1 is committed.
            if (this.drawing && this.mode == 1 && this.hasPath) {
                this.path.lineTo(this.lastX, this.lastY);
                if (this.currentPoints != null && this.currentPoints.size() >= 2) {
                    // The points are copied, so the stored stroke shares no PointF with the live
                    // list.
                    ArrayList completedPoints = new ArrayList(this.currentPoints.size());
                    for (Object point : this.currentPoints) {
                        PointF source = (PointF)point;
                        completedPoints.add(new PointF(source.x, source.y));
                    }
                    this.paths.add(completedPoints);
                    PointF end = (PointF)completedPoints.get(completedPoints.size() - 1);
                    this.endX = end.x;
                    this.endY = end.y;
                    this.hasEndPoint = true;
                    this.hasPath = true;
                } else if (this.paths.isEmpty()) {
                    this.path.reset();
                    this.hasPath = false;
                    this.hasEndPoint = false;
                } else {
                    this.buildPath();
                }
                this.notifyListener();
            }
            this.drawing = false;
            this.currentPoints = null;
            this.pinching = false;
            this.showMagnifier = false;
            super.performClick();
            this.invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
            // Cancelling drops the unfinished stroke and restores the outline from the finished
            // strokes.
            if (this.drawing) {
                this.cancelDrawing();
            }
            this.drawing = false;
            this.currentPoints = null;
            this.pinching = false;
            this.showMagnifier = false;
            this.invalidate();
        }
        return true;
    }

    // Starts a new outline, or continues the existing one when the touch lands near its end point.
    private boolean handleAddPointTouch(MotionEvent event) {
        float screenX = event.getX();
        float screenY = event.getY();

        Matrix inverse = new Matrix();
        float[] imagePoint = null;

        if (this.matrix.invert(inverse)) {
            imagePoint = new float[]{screenX, screenY};
            inverse.mapPoints(imagePoint);
        }

        if (imagePoint == null) {
            return false;
        }

        float x = imagePoint[0];
        float y = imagePoint[1];

        // Touches that fall outside the bitmap in image coordinates are not handled.
        if (this.bitmap == null || x < 0 || y < 0 || x >= this.bitmap.getWidth() || y >= this.bitmap.getHeight()) {
            return false;
        }

        // A touch continues the outline only when one exists and the touch lands within 34dp of
        // its end on screen.
        boolean continuesOutline =
                this.hasPath && this.hasEndPoint && this.isCloseTap(event);

        if (!this.hasPath) {
            // Starting afresh discards any earlier strokes.
            this.paths.clear();
            this.path.reset();
            this.path.moveTo(imagePoint[0], imagePoint[1]);
            this.currentPoints = new ArrayList<>();
            this.currentPoints.add(new PointF(imagePoint[0], imagePoint[1]));
            this.lastX = imagePoint[0];
            this.lastY = imagePoint[1];
            this.hasPath = true;
            this.drawing = true;
            this.showMagnifier = true;
        } else if (continuesOutline) {
            this.currentPoints = new ArrayList<>();
            // The new stroke begins at the stored end point rather than at the touch, so it joins
            // the outline without a gap; path already ends there.
            this.currentPoints.add(new PointF(this.endX, this.endY));
            this.lastX = this.endX;
            this.lastY = this.endY;
            this.drawing = true;
            this.showMagnifier = true;
        } else {
            // A touch away from the end of an existing outline draws nothing but is still
            // consumed.
            this.drawing = false;
            this.showMagnifier = false;
            this.invalidate();
            return true;
        }

        if (this.listener != null) {
            CropController controller = (CropController) ((CropListenerAdapter) this.listener).target;

            // Once drawing begins, the controller's hint text is replaced and its hint view is
            // hidden.
            if (controller.hintText != null && controller.hintView != null) {
                controller.hintText.setText(R.string.pro2_crop_hint);
                controller.hintView.setVisibility(View.GONE);
            }
        }

        this.invalidate();
        return true;
    }
    private boolean isCloseTap(MotionEvent motionEvent) {
        float[] displayPoint;
        if (!this.hasEndPoint) {
            return false;
        }
        float tapX = motionEvent.getX();
        float tapY = motionEvent.getY();
        if (this.hasEndPoint) {
            displayPoint = new float[]{this.endX, this.endY};
            this.matrix.mapPoints(displayPoint);
        } else {
            displayPoint = null;
        }
        // The end point is mapped to the screen, so the 34dp radius is the same at any zoom; at
        // density 3 it is 102px.
        double distance = Math.hypot(tapX - displayPoint[0], tapY - displayPoint[1]);
        return (float) distance <= this.dpToPx(34.0f);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    // Drops the stroke in progress and rebuilds the outline from the finished strokes.
    private void cancelDrawing() {
        this.currentPoints = null;
        this.drawing = false;
        this.showMagnifier = false;
        this.buildPath();
        this.notifyListener();
    }

    /**
     * Recycles the bitmap the view holds and keeps a mutable ARGB_8888 copy of the new one, so
     * only the view's own copy is recycled later; it then resets all outline and gesture state. A
     * null or recycled argument leaves the view empty.
     */
    public void setBitmap(Bitmap bitmap) {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
        if (bitmap == null || bitmap.isRecycled()) {
            this.invalidate();
            return;
        }
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmap.setHasAlpha(true);
        this.path.reset();
        this.paths.clear();
        this.currentPoints = null;
        this.hasEndPoint = false;
        this.hasPath = false;
        this.drawing = false;
        this.showMagnifier = false;
        this.pinching = false;
        // Cleared so that the next onSizeChanged with a non-zero size fits the new bitmap.
        this.fitted = false;
        
        this.post(new TaskRunner(23, this));
        
        this.notifyListener();
        this.invalidate();
    }

    public void setListener(CropListener cropListener) {
        this.listener = cropListener;
        this.notifyListener();
    }

    /**
     * Switching mode abandons any stroke in progress.
     */
    public void setMode(int requestedMode) {
        this.mode = requestedMode == 0 ? 0 : 1;
        if (this.drawing) {
            this.cancelDrawing();
        }
        this.drawing = false;
        this.showMagnifier = false;
        this.invalidate();
    }
}
