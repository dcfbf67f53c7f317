/*
 * Provides an editing surface for a square 512-unit scene of layers, fitted into the view with a
 * zoom and an offset. Touches are sorted by onTouchEvent into a touchMode: close, rotate or scale
 * handles, dragging a text layer's side edge, moving the topmost hit layer, or a separate
 * move/pinch path for the primary base image. Later touch events follow the chosen mode and read
 * the start values saved on ACTION_DOWN. onDraw paints a checkerboard, then the scene under the
 * zoom transform, then the selected layer's dashed outline and handles in view pixels. Deletes,
 * selections and finished drags are reported to the listener, which is cast to the hosting
 * activity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SceneEditorView extends View {
    /**
     * Touch modes stored in touchMode; MODE_NONE means no gesture is in progress, and onTouchEvent
     * sends events to handleBaseImageTouch only while the mode is MODE_BASE_MOVE or
     * MODE_BASE_SCALE.
     */
    private static final int MODE_NONE = 1;
    private static final int MODE_CLOSE = 2;
    private static final int MODE_MOVE = 3;
    private static final int MODE_ROTATE = 4;
    private static final int MODE_SCALE = 5;
    private static final int MODE_RESIZE_LEFT = 6;
    private static final int MODE_RESIZE_RIGHT = 7;
    private static final int MODE_BASE_MOVE = 8;
    private static final int MODE_BASE_SCALE = 9;
    /**
     * Longest time between two taps on the same text layer that still counts as a double tap and
     * opens the text editor.
     */
    private static final long DOUBLE_TAP_MS = 330L;
    /**
     * Together with offsetX and zoom this maps scene units to view pixels as view = offset + scene
     * * zoom; onSizeChanged sets all three.
     */
    public float offsetY;
    /**
     * Scene position of the top corner on the text box edge that stays fixed during a side resize,
     * captured on ACTION_DOWN.
     */
    public float anchorX;
    public float anchorY;
    /**
     * View-pixel position of the finger on ACTION_DOWN, used to decide when a touch has moved far
     * enough to count as a drag.
     */
    public float touchDownX;
    public float touchDownY;
    public float offsetX = 0f;
    /**
     * Text layer boxWidth at the start of a side resize; each move adds the new offset to this
     * value rather than to the running width.
     */
    public float startBoxWidth;
    public float startRotation;
    /**
     * Layer or base image position at the start of a move; the new position is this plus the
     * finger's scene offset since the start.
     */
    public float layerStartX;
    public float resizeStartY;
    public float zoom = 1f;
    public float startScale;
    public float resizeStartX;
    public float pinchOffsetX;
    public float pinchOffsetY;
    /**
     * Holds the start scene X in the move modes, the finger's start distance from the layer center
     * in MODE_SCALE, and the start pinch span in MODE_BASE_SCALE.
     */
    public float dragStartX;
    /**
     * Cosine and sine of the text layer's rotation, captured at the start of a resize; negSinAngle
     * and edgeCos hold -sin and cos, the layer's rotated local y axis in scene space.
     */
    public float cosAngle;
    /**
     * Holds the start finger angle in degrees in MODE_ROTATE and the start scene Y in the move
     * modes.
     */
    public float startAngle;
    public float sinAngle;
    public float negSinAngle;
    public float edgeCos;
    /**
     * View position of the last single tap on a layer; the second tap must land within 28 dp of it
     * to count as a double tap.
     */
    public float lastTapX;
    public float lastTapY;
    public float layerStartY;
    public boolean dragged;
    /**
     * True when the left edge is being dragged, so widening moves the left side and the right edge
     * stays as the anchor.
     */
    public boolean edgeFlipped;
    /**
     * Set only through setBaseImageEditMode, and only when a visible base image exists.
     */
    public boolean baseImageEditing = false;
    public int touchMode = MODE_NONE;
    public long lastTapTime = 0;
    /**
     * Wherever it is used, it is cast to the hosting activity to push history, refresh the
     * selection UI or open the text editor.
     */
    @Nullable
    public EditorListener listener;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint checkerLightPaint = new Paint();

    public final Paint checkerDarkPaint = new Paint();

    public final RectF canvasBounds = new RectF();

    /**
     * Shared rectangle passed to LayerUtils.getBounds, so each bounds result must be read before
     * the next call.
     */
    public final RectF scratchRect = new RectF();

    /**
     * layerToCanvas returns this same object every time, so callers copy it with copyPoint before
     * converting another point.
     */
    public final PointF scratchPoint = new PointF();

    /**
     * Pixels per dp from the display metrics; handleRadius, touchSlop and edgePadding below are dp
     * sizes converted to pixels with it.
     */
    public final float density;

    public final float handleRadius;

    public final float touchSlop;

    public final float edgePadding;

    /**
     * setScene never stores null here; onTouchEvent and drawScene still check for null before use.
     */
    public Scene scene = new Scene();

    @Nullable
    public String selectedLayerId;

    /**
     * Layer whose close handle was pressed; it is removed only if the finger is released still
     * within touchSlop of that handle.
     */
    @Nullable
    public String pendingDeleteId;

    /**
     * Layer id of the last single tap, compared with the next tap to detect a double tap.
     */
    @Nullable
    public String lastTapId;

    /**
     * Converts the fixed dp sizes to pixels and sets the checkerboard and border paints; the
     * border uses a dash of 5 dp and a gap of 4 dp.
     */
    public SceneEditorView(StaticStickerEditorProActivity activity) {
        super(activity, null);
        this.density = this.getResources().getDisplayMetrics().density;
        this.handleRadius = 14.0F * this.density;
        this.touchSlop = 26.0F * this.density;
        this.edgePadding = 12.0F * this.density;
        this.setFocusable(true);
        this.setClickable(true);
        this.checkerLightPaint.setColor(-592138);
        this.checkerDarkPaint.setColor(-1250068);
        this.borderPaint.setColor(-2752484);
        this.borderPaint.setStyle(Style.STROKE);
        this.borderPaint.setStrokeWidth(1.5F * this.density);
        this.borderPaint.setPathEffect(new DashPathEffect(new float[]{5.0F * this.density, 4.0F * this.density}, 0.0F));
    }

    /**
     * Draws a filled circle of handleRadius and then a 1.5 dp ring over it; fillPaint is reset
     * first so styles left by earlier icon drawing do not carry over.
     */
    public final void drawHandle(Canvas canvas, float x, float y, int fill, int stroke) {
        this.fillPaint.reset();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setColor(fill);
        canvas.drawCircle(x, y, this.handleRadius, this.fillPaint);
        this.fillPaint.setStyle(Style.STROKE);
        this.fillPaint.setStrokeWidth(1.5F * this.density);
        this.fillPaint.setColor(stroke);
        canvas.drawCircle(x, y, this.handleRadius, this.fillPaint);
    }

    /**
     * Draws in scene units, since onDraw has already applied the offset and zoom; the background
     * is painted only when its alpha is above zero, and layers are drawn in list order, so later
     * layers cover earlier ones.
     */
    public final void drawScene(Canvas canvas) {
        Scene scene = this.scene;
        if (scene != null) {
            if (Color.alpha(scene.background) > 0) {
                Paint bg = new Paint();
                bg.setColor(scene.background);
                canvas.drawRect(0.0F, 0.0F, 512.0F, 512.0F, bg);
            }

            Iterator<Layer> iterator = Collections.unmodifiableList(scene.layers).iterator();

            Layer layer;
            while(iterator.hasNext()) {
                layer = iterator.next();
                if (layer.visible) {
                    LayerUtils.drawLayer(canvas, layer);
                }
            }
        }
    }

    /**
     * Runs the primary base image's gestures: one finger moves it and two fingers pinch-scale it
     * about the pinch center; a history entry is pushed on release only when something actually
     * changed.
     */
    public final void handleBaseImageTouch(@NonNull MotionEvent event, BaseImageLayer base, float screenX, float screenY, float sceneX, float sceneY) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int finishedMode = this.touchMode;
                this.touchMode = MODE_NONE;
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // Taps that never moved leave dragged false, so they do not create a history
                // entry.
                if (this.dragged && finishedMode != MODE_NONE && this.listener != null) {
                    StaticStickerEditorProActivity activity = (StaticStickerEditorProActivity)this.listener;
                    activity.pushHistory();
                }

                this.dragged = false;
                this.invalidate();
                break;
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                // New scale = start scale * current span / start span; e.g. start scale 1 with
                // spans going from 100 to 150 gives 1.5, clamped to 0.12 through 12.
                if (this.touchMode == MODE_BASE_SCALE && event.getPointerCount() >= 2) {
                    float current = Math.max(1.0F, this.getPinchSpan(event));
                    float nextScale = clamp(this.startScale * (current / this.dragStartX), 0.12F, 12.0F);
                    PointF center = this.getTouchCenter(event);
                    base.scale = nextScale;
                    double angle = Math.toRadians(base.rotation);
                    // Re-rotates and rescales the stored local offset so the image point that was
                    // under the pinch center stays under it while the scale changes.
                    float rotatedX = (float)((this.pinchOffsetX * nextScale) * Math.cos(angle) - (this.pinchOffsetY * nextScale) * Math.sin(angle));
                    float rotatedY = (float)((this.pinchOffsetX * nextScale) * Math.sin(angle) + (this.pinchOffsetY * nextScale) * Math.cos(angle));
                    base.x = center.x - rotatedX;
                    base.y = center.y - rotatedY;
                    this.dragged = true;
                    this.invalidate();
                } else if (this.touchMode == MODE_BASE_MOVE && event.getPointerCount() == 1 && (this.dragged || distance(screenX, screenY, this.touchDownX, this.touchDownY) > 3.0F * this.density)) {
                    this.dragged = true;
                    // Keeps the base image center between -512 and 1024, which lets it reach up to
                    // one full scene width past either side.
                    base.x = clamp(this.layerStartX + sceneX - this.dragStartX, -512.0F, 1024.0F);
                    base.y = clamp(this.layerStartY + sceneY - this.startAngle, -512.0F, 1024.0F);
                    this.invalidate();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.touchMode = MODE_BASE_MOVE;
                this.dragged = false;
                this.touchDownX = screenX;
                this.touchDownY = screenY;
                this.layerStartX = base.x;
                this.layerStartY = base.y;
                this.dragStartX = sceneX;
                this.startAngle = sceneY;
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger switches to pinch mode; the offset computed below is divided
                // by the scale clamped to at least 0.05 to avoid dividing by zero.
                if (event.getPointerCount() >= 2) {
                    this.touchMode = MODE_BASE_SCALE;
                    this.startScale = base.scale;
                    this.dragStartX = Math.max(1.0F, this.getPinchSpan(event));
                    PointF center = this.getTouchCenter(event);
                    float dx = center.x - base.x;
                    float dy = center.y - base.y;
                    double angle = Math.toRadians(-base.rotation);
                    // Pinch center in the layer's unrotated, unscaled space
                    this.pinchOffsetX = (float)(dx * Math.cos(angle) - dy * Math.sin(angle)) / Math.max(0.05F, base.scale);
                    this.pinchOffsetY = (float)(dx * Math.sin(angle) + dy * Math.cos(angle)) / Math.max(0.05F, base.scale);
                    this.dragged = true;
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the gesture falls back to a move that starts from
                // the remaining finger, so the image does not jump to the lifted finger's old
                // position.
                if (this.touchMode == MODE_BASE_SCALE && event.getPointerCount() >= 2) {
                    // The remaining pointer is index 1 when index 0 lifted, otherwise index 0.
                    int secondIndex = event.getActionIndex() == 0 ? 1 : 0;
                    float newX = event.getX(secondIndex);
                    float newY = event.getY(secondIndex);
                    PointF remainingScene = this.toSceneCoords(newX, newY);
                    this.touchMode = MODE_BASE_MOVE;
                    this.layerStartX = base.x;
                    this.layerStartY = base.y;
                    this.dragStartX = remainingScene.x;
                    this.startAngle = remainingScene.y;
                    this.touchDownX = newX;
                    this.touchDownY = newY;
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    this.invalidate();
                }
                break;
        }

    }

    @NonNull
    public final HandleSet getHandles(Layer layer) {
        RectF box = LayerUtils.getBounds(layer, this.scratchRect);
        // Each converted point is copied at once because layerToCanvas reuses scratchPoint.
        PointF topLeft = copyPoint(this.layerToCanvas(layer, box.left, box.top));
        PointF topRight = copyPoint(this.layerToCanvas(layer, box.right, box.top));
        PointF bottomRight = copyPoint(this.layerToCanvas(layer, box.right, box.bottom));
        PointF layerCenter = copyPoint(this.layerToCanvas(layer, 0.0F, 0.0F));
        float shortFrameEdge = distance(topLeft.x, topLeft.y, topRight.x, topRight.y);
        float longFrameEdge = distance(topRight.x, topRight.y, bottomRight.x, bottomRight.y);
        float minExpandedLength = 58.0F * this.density;
        // Push the handles outward when the frame is too small to tell them apart
        float expandAmount = Math.max(0.0F, Math.max(minExpandedLength - shortFrameEdge, minExpandedLength - longFrameEdge) * 0.55F);
        if (expandAmount > 0.0F) {
            extendPoint(topLeft, layerCenter, expandAmount);
            extendPoint(topRight, layerCenter, expandAmount);
            extendPoint(bottomRight, layerCenter, expandAmount);
        }

        return new HandleSet(27, topLeft, topRight, bottomRight);
    }

    @NonNull
    public final PointF toSceneCoords(float screenX, float screenY) {
        return new PointF((screenX - this.offsetX) / Math.max(1.0E-4F, this.zoom), (screenY - this.offsetY) / Math.max(1.0E-4F, this.zoom));
    }
    
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
    
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float)Math.sqrt((dx * dx) + (dy * dy));
    }
    
    @NonNull
    public static PointF copyPoint(@NonNull PointF point) {
        return new PointF(point.x, point.y);
    }
    

    /**
     * Projects the point onto the segment, clamps the projection to the segment's ends, and
     * returns the distance to that nearest point; a segment shorter than about 0.01 is treated as
     * its start point.
     */
    public static float distanceToSegment(float x, float y, float startX, float startY, float endX, float endY) {
        float dx = endX - startX;
        float dy = endY - startY;
        float lengthSquared = (dx * dx) + (dy * dy);
        if (lengthSquared <= 1.0E-4F) {
            return distance(x, y, startX, startY);
        } else {
            float t = clamp((((x - startX) * dx) + ((y - startY) * dy)) / lengthSquared, 0.0F, 1.0F);
            return distance(x, y, startX + (dx * t), startY + (dy * t));
        }
    }
    
    /**
     * Moves the point by amount along the direction from origin to point; the length is clamped to
     * at least 1 so a point sitting on the origin does not divide by zero.
     */
    public static void extendPoint(@NonNull PointF point, @NonNull PointF origin, float amount) {
        float dx = point.x - origin.x;
        float dy = point.y - origin.y;
        float length = Math.max(1.0F, (float)Math.sqrt((dx * dx) + (dy * dy)));
        point.x += (dx / length) * amount;
        point.y += (dy / length) * amount;
    }
    
    /**
     * Only a BaseImageLayer with the primary flag counts. Other BaseImageLayer instances are
     * treated like normal layers.
     */
    public static boolean isBaseImageLayer(Layer layer) {
        return layer instanceof BaseImageLayer && ((BaseImageLayer)layer).primary;
    }
    
    @NonNull
    public final PointF layerToCanvas(Layer layer, float localX, float localY) {
        float scale = layer.scale;
        double angle = Math.toRadians(layer.rotation);
        float scaledX = localX * scale;
        float scaledY = localY * scale;
        float scenePointX = layer.x + (float)(scaledX * Math.cos(angle) - scaledY * Math.sin(angle));
        float scenePointY = layer.y + (float)(scaledX * Math.sin(angle) + scaledY * Math.cos(angle));
        float canvasX = this.offsetX + (scenePointX * this.zoom);
        float canvasY = this.offsetY + (scenePointY * this.zoom);
        this.scratchPoint.set(canvasX, canvasY);
        return this.scratchPoint;
    }
    
    /**
     * Undoes the layer's position, rotation and scale to bring the scene point into layer-local
     * units, then tests it against the bounds grown by 10 local units on every side.
     */
    public final boolean hitTest(Layer layer, float sceneX, float sceneY) {
        float dx = sceneX - layer.x;
        float dy = sceneY - layer.y;
        double angle = Math.toRadians(-layer.rotation);
        float localX = (float)(dx * Math.cos(angle) - dy * Math.sin(angle));
        float localY = (float)(dx * Math.sin(angle) + dy * Math.cos(angle));
        float invScale = 1.0F / Math.max(0.05F, layer.scale);
        localX *= invScale;
        localY *= invScale;
        RectF box = LayerUtils.getBounds(layer, this.scratchRect);
        float padding = 10.0F;
        return localX >= box.left - padding && localX <= box.right + padding && localY >= box.top - padding && localY <= box.bottom + padding;
    }
    
    /**
     * Distance between the first two pointers, converted to scene units by dividing by the zoom;
     * with fewer than two pointers it returns 1 so callers can divide by it.
     */
    public final float getPinchSpan(@NonNull MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 1.0F;
        } else {
            float dx = (event.getX(1) - event.getX(0)) / Math.max(1.0E-4F, this.zoom);
            float dy = (event.getY(1) - event.getY(0)) / Math.max(1.0E-4F, this.zoom);
            return (float)Math.sqrt((dx * dx) + (dy * dy));
        }
    }
    
    @NonNull
    public final PointF getTouchCenter(@NonNull MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return this.toSceneCoords(event.getX(), event.getY());
        } else {
            float centerx = (event.getX(0) + event.getX(1)) * 0.5F;
            float centery = (event.getY(0) + event.getY(1)) * 0.5F;
            return this.toSceneCoords(centerx, centery);
        }
    }
    
    @NonNull
    public Scene getScene() {
        return this.scene;
    }
    
    @Nullable
    public Layer getSelectedLayer() {
        // Looks the layer up by id on every call, so the selection clears itself once the layer is
        // no longer found in the scene.
        return this.selectedLayerId == null ? null : this.scene.findLayer(this.selectedLayerId);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-1052430);
        float cell = 14.0F * this.density;
        // Rounds up so partial cells at the right and bottom are drawn; the Math.min calls below
        // trim them to canvasBounds.
        int rows = (int)Math.ceil(this.canvasBounds.height() / cell);
        int cols = (int)Math.ceil(this.canvasBounds.width() / cell);
        
        for(int y = 0; y < rows; ++y) {
            for(int x = 0; x < cols; ++x) {
                // Alternates light and dark cells by the parity of row plus column.
                Paint paint = (x + y & 1) == 0 ? this.checkerLightPaint : this.checkerDarkPaint;
                float left = this.canvasBounds.left + x * cell;
                float top = this.canvasBounds.top + y * cell;
                canvas.drawRect(left, top, Math.min(this.canvasBounds.right, left + cell), Math.min(this.canvasBounds.bottom, top + cell), paint);
            }
        }
        
        canvas.save();
        canvas.clipRect(this.canvasBounds);
        canvas.translate(this.offsetX, this.offsetY);
        canvas.scale(this.zoom, this.zoom);
        this.drawScene(canvas);
        canvas.restore();
        Layer selected = this.getSelectedLayer();
        if (selected != null && selected.visible) {
            // The primary base image gets only a dashed outline, with no close, rotate or scale
            // handles.
            if (isBaseImageLayer(selected)) {
                RectF box = LayerUtils.getBounds(selected, this.scratchRect);
                PointF tl = this.copyPoint(this.layerToCanvas(selected, box.left, box.top));
                PointF tr = this.copyPoint(this.layerToCanvas(selected, box.right, box.top));
                PointF br = this.copyPoint(this.layerToCanvas(selected, box.right, box.bottom));
                PointF bl = this.copyPoint(this.layerToCanvas(selected, box.left, box.bottom));
                Path path = new Path();
                path.moveTo(tl.x, tl.y);
                path.lineTo(tr.x, tr.y);
                path.lineTo(br.x, br.y);
                path.lineTo(bl.x, bl.y);
                path.close();
                canvas.drawPath(path, this.borderPaint);
            } else {
                RectF box = LayerUtils.getBounds(selected, this.scratchRect);
                PointF tl = this.copyPoint(this.layerToCanvas(selected, box.left, box.top));
                PointF tr = this.copyPoint(this.layerToCanvas(selected, box.right, box.top));
                PointF br = this.copyPoint(this.layerToCanvas(selected, box.right, box.bottom));
                PointF bl = this.copyPoint(this.layerToCanvas(selected, box.left, box.bottom));
                Path path = new Path();
                path.moveTo(tl.x, tl.y);
                path.lineTo(tr.x, tr.y);
                path.lineTo(br.x, br.y);
                path.lineTo(bl.x, bl.y);
                path.close();
                canvas.drawPath(path, this.borderPaint);
                // Handles are hidden while a layer is being moved or its text box resized, and
                // shown in every other mode.
                if (this.touchMode != MODE_MOVE && this.touchMode != MODE_RESIZE_LEFT && this.touchMode != MODE_RESIZE_RIGHT) {
                    HandleSet handles = this.getHandles(selected);
                    float iconRadius = 5.0F * this.density;
                    PointF closeHandle = (PointF) handles.second;
                    this.drawHandle(canvas, closeHandle.x, closeHandle.y, -2752484, -2752484);
                    // Reuses fillPaint, still in stroke style from drawHandle, to draw the white X
                    // on the close handle.
                    this.fillPaint.setColor(Color.WHITE);
                    this.fillPaint.setStrokeWidth(2.2F * this.density);
                    this.fillPaint.setStrokeCap(Cap.ROUND);
                    canvas.drawLine(closeHandle.x - iconRadius, closeHandle.y - iconRadius, closeHandle.x + iconRadius, closeHandle.y + iconRadius, this.fillPaint);
                    canvas.drawLine(closeHandle.x + iconRadius, closeHandle.y - iconRadius, closeHandle.x - iconRadius, closeHandle.y + iconRadius, this.fillPaint);
                    PointF rotateHandle = (PointF) handles.first;
                    this.drawHandle(canvas, rotateHandle.x, rotateHandle.y, Color.WHITE, -12961222);
                    this.fillPaint.setStyle(Style.STROKE);
                    this.fillPaint.setStrokeWidth(2.0F * this.density);
                    this.fillPaint.setStrokeCap(Cap.ROUND);
                    this.fillPaint.setColor(-12961222);
                    float arcRadius = 6.0F * this.density;
                    // An open 270 degree arc with a small arrow tip forms the rotate icon.
                    canvas.drawArc(new RectF(rotateHandle.x - arcRadius, rotateHandle.y - arcRadius, rotateHandle.x + arcRadius, rotateHandle.y + arcRadius), -50.0F, 270.0F, false, this.fillPaint);
                    Path arrow = new Path();
                    arrow.moveTo(rotateHandle.x + arcRadius, rotateHandle.y - iconRadius);
                    arrow.lineTo(rotateHandle.x + 7.0F * this.density, rotateHandle.y + 1.0F * this.density);
                    arrow.lineTo(rotateHandle.x + 1.0F * this.density, rotateHandle.y - 1.0F * this.density);
                    canvas.drawPath(arrow, this.fillPaint);
                    PointF scaleHandle = (PointF) handles.third;
                    this.drawHandle(canvas, scaleHandle.x, scaleHandle.y, Color.WHITE, -12961222);
                    this.fillPaint.setColor(-12961222);
                    this.fillPaint.setStrokeWidth(2.0F * this.density);
                    this.fillPaint.setStrokeCap(Cap.ROUND);
                    // A diagonal line with two short strokes at its upper end forms the scale
                    // icon.
                    canvas.drawLine(scaleHandle.x - iconRadius, scaleHandle.y + iconRadius, scaleHandle.x + iconRadius, scaleHandle.y - iconRadius, this.fillPaint);
                    canvas.drawLine(scaleHandle.x + iconRadius, scaleHandle.y - iconRadius, scaleHandle.x + iconRadius - 4.0F * this.density, scaleHandle.y - iconRadius, this.fillPaint);
                    canvas.drawLine(scaleHandle.x + iconRadius, scaleHandle.y - iconRadius, scaleHandle.x + iconRadius, scaleHandle.y - iconRadius + 4.0F * this.density, this.fillPaint);
                }
            }
        }
    }
    
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float availableWidth = Math.max(1.0F, w - this.edgePadding * 2.0F);
        float availableHeight = Math.max(1.0F, h - this.edgePadding * 2.0F);
        float baseSize = Math.min(availableWidth, availableHeight);
        this.zoom = baseSize / 512.0F;
        this.offsetX = (w - baseSize) * 0.5F;
        this.offsetY = Math.max(this.edgePadding, (h - baseSize) * 0.5F - 14.0F * this.density);
        this.canvasBounds.set(this.offsetX, this.offsetY, this.offsetX + baseSize, this.offsetY + baseSize);
    }
    
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (this.scene == null) {
            return true;
        } else {
            float screenX = event.getX();
            float screenY = event.getY();
            // Same conversion as toSceneCoords, done inline.
            float sceneX = (screenX - this.offsetX) / Math.max(1.0E-4F, this.zoom);
            float sceneY = (screenY - this.offsetY) / Math.max(1.0E-4F, this.zoom);
            Layer selected = this.getSelectedLayer();
            BaseImageLayer base = this.scene.getBaseImageLayer();
            if ((this.touchMode == MODE_BASE_MOVE || this.touchMode == MODE_BASE_SCALE) && base != null && base.visible && !base.locked) {
                this.handleBaseImageTouch(event, base, screenX, screenY, sceneX, sceneY);
                return true;
            } else {
                RectF box;
                Layer layer;
                boolean doubleTap;
                StaticStickerEditorProActivity activity;
                double angle;
                HandleSet handles;
                PointF handle;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        this.dragged = false;
                        this.touchDownX = screenX;
                        this.touchDownY = screenY;
                        // Handles are checked in the order close, rotate, scale and then text
                        // edges, so where they overlap the close handle wins.
                        if (selected != null && selected.visible && !selected.locked && !isBaseImageLayer(selected)) {
                            handles = this.getHandles(selected);
                            handle = (PointF) handles.second;
                            if (distance(screenX, screenY, handle.x, handle.y) <= this.touchSlop) {
                                this.touchMode = MODE_CLOSE;
                                this.pendingDeleteId = selected.id;
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }

                            handle = (PointF) handles.first;
                            if (distance(screenX, screenY, handle.x, handle.y) <= this.touchSlop) {
                                this.touchMode = MODE_ROTATE;
                                this.startRotation = selected.rotation;
                                // The finger's start angle around the layer center, in degrees;
                                // rotation later follows the change in this angle.
                                this.startAngle = (float)Math.toDegrees(Math.atan2(sceneY - selected.y, sceneX - selected.x));
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }

                            handle = (PointF) handles.third;
                            if (distance(screenX, screenY, handle.x, handle.y) <= this.touchSlop) {
                                this.touchMode = MODE_SCALE;
                                this.startScale = selected.scale;
                                // Start distance from finger to layer center in scene units, at
                                // least 1 so the ratio used in MODE_SCALE cannot divide by zero.
                                this.dragStartX = Math.max(1.0F, distance(sceneX, sceneY, selected.x, selected.y));
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }

                            if (selected instanceof TextLayer) {
                                TextLayer textLayer = (TextLayer)selected;
                                box = LayerUtils.getBounds(textLayer, this.scratchRect);
                                PointF topLeft = this.copyPoint(this.layerToCanvas(textLayer, box.left, box.top));
                                PointF topRight = this.copyPoint(this.layerToCanvas(textLayer, box.right, box.top));
                                PointF bottomRight = this.copyPoint(this.layerToCanvas(textLayer, box.right, box.bottom));
                                PointF bottomLeft = this.copyPoint(this.layerToCanvas(textLayer, box.left, box.bottom));
                                // Distances from the finger to the text box's left and right sides
                                // in view pixels; the nearer side wins when it is within 18 dp.
                                float leftDist = distanceToSegment(screenX, screenY, topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y);
                                float rightDist = distanceToSegment(screenX, screenY, topRight.x, topRight.y, bottomRight.x, bottomRight.y);
                                float threshold = 18.0F * this.density;
                                int edgeSide = 0;
                                if (Math.min(leftDist, rightDist) <= threshold) {
                                    if (leftDist <= rightDist) {
                                        edgeSide = -1;
                                    } else {
                                        edgeSide = 1;
                                    }
                                }

                                if (edgeSide != 0) {
                                    this.touchMode = edgeSide < 0 ? MODE_RESIZE_LEFT : MODE_RESIZE_RIGHT;
                                    this.edgeFlipped = edgeSide < 0;
                                    angle = Math.toRadians(textLayer.rotation);
                                    this.cosAngle = (float)Math.cos(angle);
                                    this.sinAngle = (float)Math.sin(angle);
                                    this.negSinAngle = -this.sinAngle;
                                    this.edgeCos = this.cosAngle;
                                    this.startBoxWidth = textLayer.boxWidth;
                                    this.resizeStartX = sceneX;
                                    this.resizeStartY = sceneY;
                                    RectF textBox = LayerUtils.getBounds(textLayer, this.scratchRect);
                                    float layerScale = Math.max(0.05F, textLayer.scale);
                                    // When the left edge is grabbed the right edge is the anchor,
                                    // and the other way round.
                                    float edgeX = this.edgeFlipped ? textBox.right : textBox.left;
                                    float edgeTop = textBox.top;
                                    // Scene position of the top corner on the edge that stays fixed while resizing
                                    this.anchorX = textLayer.x + this.cosAngle * (edgeX * layerScale) + this.negSinAngle * (edgeTop * layerScale);
                                    this.anchorY = textLayer.y + this.sinAngle * (edgeX * layerScale) + this.edgeCos * (edgeTop * layerScale);
                                    this.getParent().requestDisallowInterceptTouchEvent(true);
                                    return true;
                                }
                            }
                        }

                        List<Layer> ordered = Collections.unmodifiableList(this.scene.layers);
                        Layer hit = null;

                        // Searches from the end of the list, which drawScene paints last and so
                        // sits on top, and skips the base image, so stickers take priority over
                        // it.
                        for(int i = ordered.size() - 1; i >= 0; --i) {
                            layer = ordered.get(i);
                            if (layer.visible && !isBaseImageLayer(layer) && this.hitTest(layer, sceneX, sceneY)) {
                                hit = layer;
                                break;
                            }
                        }

                        if (hit != null && !isBaseImageLayer(hit)) {
                            if (!hit.id.equals(this.selectedLayerId)) {
                                this.selectLayer(hit.id);
                            }

                            // A locked layer can still be selected by a tap but gets no move mode.
                            if (!hit.locked) {
                                this.touchMode = MODE_MOVE;
                                this.layerStartX = hit.x;
                                this.layerStartY = hit.y;
                                this.dragStartX = sceneX;
                                this.startAngle = sceneY;
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                            }

                            return true;
                        } else if (base != null && base.visible && !base.locked && this.hitTest(base, sceneX, sceneY)) {
                            if (!base.id.equals(this.selectedLayerId)) {
                                this.selectLayer(base.id);
                            }

                            this.handleBaseImageTouch(event, base, screenX, screenY, sceneX, sceneY);
                            return true;
                        } else {
                            // A touch on empty space clears the selection.
                            this.selectLayer(null);
                            this.touchMode = MODE_NONE;
                            return true;
                        }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        layer = this.getSelectedLayer();
                        // The mode is read before being reset because each branch below acts on
                        // the gesture that just ended.
                        int finishedMode = this.touchMode;
                        this.touchMode = MODE_NONE;
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                        if (finishedMode == MODE_CLOSE) {
                            String pendingId = this.pendingDeleteId;
                            this.pendingDeleteId = null;
                            // A cancel, or a release that has drifted more than the slop away from
                            // the close handle, abandons the delete.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP && pendingId != null) {
                                Layer pending = this.scene.findLayer(pendingId);
                                if (pending != null && pending.visible && !pending.locked) {
                                    handles = this.getHandles(pending);
                                    handle = (PointF) handles.second;
                                    if (distance(screenX, screenY, handle.x, handle.y) <= this.touchSlop) {
                                        // After removing the layer, base edit mode is left, the
                                        // selection UI refreshed and a history entry pushed, in
                                        // that order.
                                        int index = this.scene.indexOfLayer(pendingId);
                                        if (index >= 0) {
                                            this.scene.layers.remove(index);
                                        }
                                        this.selectedLayerId = null;
                                        this.invalidate();
                                        if (this.listener != null) {
                                            activity = (StaticStickerEditorProActivity)this.listener;
                                            SceneEditorView sceneView = activity.sceneView;
                                            if (sceneView.baseImageEditing) {
                                                sceneView.setBaseImageEditMode(false);
                                            }
                                            activity.refreshSelectionUi();
                                            activity = (StaticStickerEditorProActivity)this.listener;
                                            activity.pushHistory();
                                        }

                                        return true;
                                    }
                                }
                            }

                            this.invalidate();
                            return true;
                        } else {
                            this.invalidate();
                            if (layer != null) {
                                // A release without a drag in move mode counts as a tap; a second
                                // tap on the same text layer within 330 ms and 28 dp opens the
                                // text editor.
                                if (event.getActionMasked() == MotionEvent.ACTION_UP && !this.dragged && finishedMode == MODE_MOVE) {
                                    long now = SystemClock.uptimeMillis();
                                    doubleTap = layer instanceof TextLayer && layer.id.equals(this.lastTapId) && now - this.lastTapTime <= DOUBLE_TAP_MS && distance(screenX, screenY, this.lastTapX, this.lastTapY) <= 28.0F * this.density;
                                    if (doubleTap) {
                                        // Clearing the last tap stops a third quick tap from
                                        // counting as another double tap.
                                        this.lastTapTime = 0L;
                                        this.lastTapId = null;
                                        if (this.listener != null) {
                                            activity = (StaticStickerEditorProActivity)this.listener;
                                            activity.showTextEditor((TextLayer)layer, false);
                                        }
                                    } else {
                                        this.lastTapTime = now;
                                        this.lastTapId = layer.id;
                                        this.lastTapX = screenX;
                                        this.lastTapY = screenY;
                                    }
                                } else if (this.dragged && finishedMode != MODE_NONE && this.listener != null) {
                                    activity = (StaticStickerEditorProActivity)this.listener;
                                    activity.pushHistory();
                                }
                            }

                            this.dragged = false;
                            return true;
                        }
                    case MotionEvent.ACTION_MOVE:
                        layer = this.getSelectedLayer();
                        if (layer != null && !layer.locked) {
                            // Past 4 dp the touch counts as a drag for the rest of the gesture.
                            if (distance(screenX, screenY, this.touchDownX, this.touchDownY) > 4.0F * this.density) {
                                this.dragged = true;
                            }

                            if (this.touchMode == MODE_MOVE) {
                                if (this.dragged) {
                                    // Keeps the layer center between 24 and 488, so it stays at
                                    // least 24 units inside each scene edge.
                                    layer.x = clamp(this.layerStartX + sceneX - this.dragStartX, 24.0F, 488.0F);
                                    layer.y = clamp(this.layerStartY + sceneY - this.startAngle, 24.0F, 488.0F);
                                    this.invalidate();
                                }
                            } else {
                                if (this.touchMode == MODE_ROTATE) {
                                    this.dragged = true;
                                    float nextRotation = (float)Math.toDegrees(Math.atan2(sceneY - layer.y, sceneX - layer.x));
                                    // Adds the change in finger angle to the start rotation and
                                    // wraps the result into (-180, 180]; e.g. start 170 plus a 30
                                    // degree turn gives 200, which becomes -160.
                                    nextRotation = (this.startRotation + nextRotation - this.startAngle) % 360.0F;
                                    if (nextRotation <= -180.0F) {
                                        nextRotation += 360.0F;
                                    }

                                    if (nextRotation > 180.0F) {
                                        nextRotation -= 360.0F;
                                    }

                                    layer.rotation = nextRotation;
                                    this.invalidate();
                                } else if (this.touchMode == MODE_SCALE) {
                                    this.dragged = true;
                                    float fingerDistance = Math.max(1.0F, distance(sceneX, sceneY, layer.x, layer.y));
                                    // The scale changes by the ratio of the current to the start
                                    // distance from the center, clamped to 0.15 to 8.
                                    layer.scale = clamp(this.startScale * (fingerDistance / this.dragStartX), 0.15F, 8.0F);
                                    this.invalidate();
                                } else if ((this.touchMode == MODE_RESIZE_LEFT || this.touchMode == MODE_RESIZE_RIGHT) && layer instanceof TextLayer) {
                                    this.dragged = true;
                                    TextLayer textLayer = (TextLayer)layer;
                                    float deltaX = sceneX - this.resizeStartX;
                                    float deltaY = sceneY - this.resizeStartY;
                                    // Projects the finger's scene movement onto the layer's
                                    // rotated x axis and divides by its scale to get a width
                                    // change in layer units.
                                    float localDeltaX = deltaX * this.cosAngle + deltaY * this.sinAngle;
                                    float widthDelta = localDeltaX / Math.max(0.05F, textLayer.scale);
                                    textLayer.boxWidth = this.edgeFlipped ? this.startBoxWidth - widthDelta : this.startBoxWidth + widthDelta;
                                    // Text box width is kept between 88 and 480 layer units.
                                    textLayer.boxWidth = clamp(textLayer.boxWidth, 88.0F, 480.0F);
                                    RectF adjustedBox = LayerUtils.getBounds(textLayer, this.scratchRect);
                                    float layerScale = Math.max(0.05F, textLayer.scale);
                                    float halfWidth = adjustedBox.width() * layerScale * 0.5F;
                                    float halfHeight = adjustedBox.height() * layerScale * 0.5F;
                                    // Re-center the layer so the opposite edge stays at the anchor
                                    float centerX;
                                    float centerY;
                                    if (this.edgeFlipped) {
                                        // Places the center half a width back from the right-edge
                                        // anchor and half a height down along the rotated axes, so
                                        // the anchored edge stays in place while the box widens.
                                        centerX = this.negSinAngle * halfHeight + (this.anchorX - this.cosAngle * halfWidth);
                                        centerY = this.edgeCos * halfHeight + (this.anchorY - this.sinAngle * halfWidth);
                                    } else {
                                        // Same as above with the left edge as anchor, so the
                                        // center moves forward along the rotated x axis.
                                        centerX = this.negSinAngle * halfHeight + (this.cosAngle * halfWidth + this.anchorX);
                                        centerY = this.edgeCos * halfHeight + (this.sinAngle * halfWidth + this.anchorY);
                                    }
                                    // Keeps the text layer center between -128 and 640 scene
                                    // units.
                                    textLayer.x = clamp(centerX, -128.0F, 640.0F);
                                    textLayer.y = clamp(centerY, -128.0F, 640.0F);
                                    this.invalidate();
                                }
                            }
                        }

                        return true;
                }

                return true;
            }
        }
    }
    
    /**
     * Stores the id, redraws, and, when a listener exists, leaves base edit mode unless the new
     * selection is the primary base image, then refreshes the selection UI.
     */
    public final void selectLayer(@Nullable String id) {
        this.selectedLayerId = id;
        this.invalidate();
        if (this.listener != null) {
            Layer selected = this.getSelectedLayer();
            StaticStickerEditorProActivity activity = (StaticStickerEditorProActivity)this.listener;
            if (!(selected instanceof BaseImageLayer) || !((BaseImageLayer)selected).primary) {
                SceneEditorView sceneView = activity.sceneView;
                if (sceneView.baseImageEditing) {
                    sceneView.setBaseImageEditMode(false);
                }
            }

            activity.refreshSelectionUi();
        }

    }
    
    /**
     * Edit mode turns on only for a visible base image, which it then selects; turning it off
     * clears the selection if the base image was selected.
     */
    public void setBaseImageEditMode(boolean enabled) {
        BaseImageLayer base = this.scene == null ? null : this.scene.getBaseImageLayer();
        // The flag is assigned before selectLayer is called, so the edit-mode check inside
        // selectLayer already sees the new value.
        this.baseImageEditing = enabled && base != null && base.visible;
        if (this.baseImageEditing) {
            this.selectLayer(base.id);
        } else if (isBaseImageLayer(this.getSelectedLayer())) {
            this.selectLayer(null);
        }

        this.invalidate();
    }
    
    public void setListener(@Nullable EditorListener value) {
        this.listener = value;
    }
    
    /**
     * A null scene becomes an empty Scene, and a selection whose id is missing from the new scene
     * is dropped.
     */
    public void setScene(@Nullable Scene value) {
        Scene newScene = value == null ? new Scene() : value;
        this.scene = newScene;
        if (this.selectedLayerId != null && newScene.findLayer(this.selectedLayerId) == null) {
            this.selectedLayerId = null;
        }
        this.invalidate();
    }
}
