/*
 * An editable image view over one bitmap, with touch modes chosen by setAction: freehand erase
 * strokes, a lasso outline that commitLasso later crops to, and an auto-clear started at the
 * tapped point on a single background thread. Bitmap history lives in undoStack and redoStack as
 * Pairs: an erase stroke is (Path, Paint) in first, and a bitmap snapshot is in second with first
 * null. Strokes are never baked into the bitmap; onDraw and getCurrentBitmap replay them. While a
 * lasso outline is being built, a separate pair of stacks records its per-stroke states, and undo
 * and redo step those first. Attaching to a window recreates the executor; detaching shuts it down
 * and bumps the generation value that each AutoClearTask receives.
 */
package com.cytenia.peru.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.AbstractCollection;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.AutoClearTask;
import unnamed.ColorChangeListener;
import unnamed.DrawAction;
import unnamed.LassoPathListener;

public class DrawView extends View {

    /**
     * Used for the lasso outline and for the crosshair of the built-in magnifier.
     */
    public static final int accentColor = Color.rgb(255, 40, 40);
    /**
     * Stack iterates from bottom to top, so every loop over this stack replays erase strokes
     * oldest first.
     */
    public final Stack undoStack = new Stack();
    public final Stack redoStack = new Stack();
    public LassoPathListener lassoPathListener;
    public Button undoButton;
    public Button redoButton;
    public Paint eraserPaint;
    /**
     * After each smoothing step in ACTION_MOVE, this holds the last point added to the path, not
     * only the finger-down point.
     */
    public float downX;
    public float downY;
    public boolean lassoDrawing = false;
    public float touchX = 0;
    public float touchY = 0;
    public Bitmap bitmap;
    public Path currentPath;
    /**
     * Tells whether currentPath already has a starting moveTo. A lasso touch-down uses it to
     * choose between continuing the outline and starting one.
     */
    public boolean hasPath = false;
    /**
     * Parallel to lassoFlags: each push records the outline as it was before one lasso stroke and
     * whether it had a path then. The two stacks are always pushed and popped together.
     */
    public final Stack lassoPaths = new Stack();
    public final Stack lassoFlags = new Stack();
    public final Stack redoLassoPaths = new Stack();
    public final Stack redoLassoFlags = new Stack();
    /**
     * A copy of the outline taken at lasso touch-down. It is moved onto lassoPaths only at
     * ACTION_UP.
     */
    public Path pendingLassoPath;
    public boolean lassoHadPath = false;
    public final Paint lassoPaint;
    public MagnifierOverlayView magnifier;
    public DrawAction action;
    // -- loading modal --
    public View loadingModal;
    // Executor dedicado para rodar tarefas de auto-clear em background
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Contador incrementado a cada onDetachedFromWindow, repassado às tasks de auto-clear
    public long generation = 0;
    // Flag para marcar que a view foi desanexada
    public boolean detached = false;

    /**
     * The eraser uses CLEAR, so its strokes turn pixels transparent. Its width stays at the Paint
     * default until setStrokeWidth is called.
     */
    public DrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.currentPath = new Path();
        this.eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.eraserPaint.setDither(true);
        this.eraserPaint.setColor(Color.TRANSPARENT);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lassoPaint = paint;
        paint.setDither(true);
        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5.5f);
    }

    /**
     * Returns false, after dropping any open outline, when there is no bitmap or no outline.
     * Otherwise it closes the outline, paints it as a white filled mask, and keeps only the pixels
     * of a copy that lie under the mask. Erase strokes already on the undo stack stay there and
     * keep being replayed over the cropped bitmap.
     */
    public final boolean commitLasso() {
        if (this.bitmap == null || !this.hasPath) {
            this.currentPath = new Path();
            this.hasPath = false;
            this.lassoDrawing = false;
            invalidate();
            return false;
        }
        this.currentPath.close();
        Path path = this.currentPath;
        Bitmap source = this.bitmap;
        if (source != null && path != null) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap result = source.copy(config, true);
            Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
            Canvas maskCanvas = new Canvas(mask);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setColor(Color.WHITE);
            maskCanvas.drawPath(path, maskPaint);
            // mantém apenas a área dentro do laço
            Canvas resultCanvas = new Canvas(result);
            Paint maskApplyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN scales each destination pixel by the mask's alpha. Outside the outline the
            // alpha is 0, so pixels become transparent; anti-aliased edges give partial alpha.
            maskApplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            resultCanvas.drawBitmap(mask, 0.0f, 0.0f, maskApplyPaint);
            maskApplyPaint.setXfermode(null);
            // The previous bitmap goes on the undo stack, so the crop can be undone; like any new
            // bitmap, the crop invalidates redo history.
            this.undoStack.push(new Pair<>(null, source));
            this.redoStack.clear();
            this.bitmap = result;
        }
        this.currentPath = new Path();
        this.hasPath = false;
        this.lassoDrawing = false;
        // The outline history is discarded after the crop, so undo moves on to the bitmap snapshot
        // pushed above.
        clearLassoStacks();
        if (this.undoButton != null) {
            this.undoButton.setEnabled(true);
        }
        invalidate();
        return true;
    }

    /**
     * Discards the open outline and its history but leaves the bitmap history alone. Button states
     * are then recomputed from the main stacks only.
     */
    public final void reset() {
        this.currentPath = new Path();
        this.hasPath = false;
        this.lassoDrawing = false;
        clearLassoStacks();
        setLassoActivated(false);
        if (this.undoButton != null) {
            this.undoButton.setEnabled(!this.undoStack.isEmpty());
        }
        if (this.redoButton != null) {
            this.redoButton.setEnabled(!this.redoStack.isEmpty());
        }
        updateMagnifier();
        invalidate();
    }

    public final void clearLassoStacks() {
        this.lassoPaths.clear();
        this.lassoFlags.clear();
        this.redoLassoPaths.clear();
        this.redoLassoFlags.clear();
        this.pendingLassoPath = null;
        this.lassoHadPath = false;
    }

    /**
     * The listener has to be a ColorChangeListener whose button field holds a Button; the casts
     * depend on it.
     */
    public final void setLassoActivated(boolean activated) {
        if (this.lassoPathListener != null) {
            ColorChangeListener colorChangeListener = (ColorChangeListener) this.lassoPathListener;
            ((Button) colorChangeListener.button).setActivated(activated);
        }
    }

    /**
     * The path is copied so later edits to currentPath do not reach the overlay until the next
     * call. The overlay is active only while a lasso stroke is in progress over a bitmap.
     */
    public final void updateMagnifier() {
        MagnifierOverlayView magnifierOverlayView = this.magnifier;
        if (magnifierOverlayView != null) {
            boolean drawing = this.lassoDrawing;
            Bitmap current = this.bitmap;
            Path path = this.currentPath;
            magnifierOverlayView.active = drawing && current != null;
            magnifierOverlayView.bitmap = current;
            magnifierOverlayView.path = path != null ? new Path(path) : null;
            magnifierOverlayView.touchX = this.touchX;
            magnifierOverlayView.touchY = this.touchY;
            magnifierOverlayView.invalidate();
        }
    }

    /**
     * A new bitmap starts a new branch of history: redo is cleared and the previous bitmap is
     * saved as an undo snapshot. When the view is laid out and the sizes differ, the bitmap is
     * replaced by a view-sized copy.
     */
    public final void pushBitmap(Bitmap bitmap) {
        this.redoStack.clear();
        if (this.redoButton != null) {
            this.redoButton.setEnabled(false);
        }
        if (this.bitmap != null) {
            this.undoStack.push(new Pair<>(null, this.bitmap));
        }
        this.bitmap = bitmap;
        if (getWidth() > 0 && getHeight() > 0) {
            if (this.bitmap.getWidth() != getWidth() || this.bitmap.getHeight() != getHeight()) {
                scaleBitmapToSize(getWidth(), getHeight());
            }
        }
        if (this.undoButton != null) {
            this.undoButton.setEnabled(true);
        }
        invalidate();
    }

    /**
     * Fits the bitmap to the view width and centres it vertically on a new view-sized bitmap. For
     * a 1000x500 bitmap in a 500x800 view: scale 0.5, scaled height 250, top offset (800-250)/2 =
     * 275. A taller image gets a negative offset, so its top and bottom are cut off.
     */
    public final void scaleBitmapToSize(int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            Bitmap scaled = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            Canvas canvas = new Canvas(scaled);
            float scale = viewWidth / width;
            float scaledHeight = height * scale;
            Matrix matrix = new Matrix();
            matrix.postTranslate(0.0f, (viewHeight - scaledHeight) / 2.0f);
            // preScale after postTranslate makes points get scaled first and shifted second.
            matrix.preScale(scale, scale);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, matrix, paint);
            this.bitmap = scaled;
            scaled.setHasAlpha(true);
            invalidate();
        }
    }

    /** The bitmap with the erase strokes of the undo stack drawn onto a copy, as onDraw shows it. */
    public Bitmap getCurrentBitmap() {
        // Needs a non-null bitmap. Only the bitmap is copied; the stroke objects on the stack are
        // drawn, not copied.
        Bitmap result = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Snapshot entries have a null first and are skipped.
        for (Pair pair : (AbstractCollection<Pair>) this.undoStack) {
            if (pair.first != null) {
                canvas.drawPath((Path) ((Pair) pair.first).first, (Paint) ((Pair) pair.first).second);
            }
        }
        return result;
    }

    /**
     * Undoes the newest lasso stroke while an outline is open, else the newest erase stroke or
     * bitmap change.
     */
    public final void undo() {
        step(this.lassoPaths, this.lassoFlags, this.redoLassoPaths, this.redoLassoFlags, this.undoStack, this.redoStack);
    }

    public final void redo() {
        // Same walk as undo with the source and target stacks swapped.
        step(this.redoLassoPaths, this.redoLassoFlags, this.lassoPaths, this.lassoFlags, this.redoStack, this.undoStack);
    }

    /**
     * Moves one entry from one history to the other: a lasso outline (restored with its flag), else
     * a stroke (moved as is) or a bitmap snapshot (swapped with the current bitmap).
     */
    private void step(Stack paths, Stack flags, Stack toPaths, Stack toFlags, Stack from, Stack to) {
        // While outline history exists, undo and redo affect only the outline, never the bitmap
        // history.
        if (!paths.isEmpty()) {
            toPaths.push(this.currentPath);
            toFlags.push(this.hasPath);
            this.currentPath = (Path) paths.pop();
            this.hasPath = (Boolean) flags.pop();
            setLassoActivated(this.hasPath);
        } else if (!from.isEmpty()) {
            Pair entry = (Pair) from.pop();
            // A stroke moves across as it is. A snapshot is replaced on the other stack by one of
            // the current bitmap before the swap. Example: undo holds [A] and the bitmap is B;
            // undo pushes B onto redo and shows A, then redo pushes A back and shows B.
            to.push(entry.first != null ? entry : new Pair<>(null, this.bitmap));
            if (entry.second != null) {
                this.bitmap = (Bitmap) entry.second;
            }
        }
        if (this.undoButton != null) {
            // Outline history counts as well, so undo stays enabled while only lasso steps remain.
            this.undoButton.setEnabled(!this.undoStack.isEmpty() || !this.lassoPaths.isEmpty());
        }
        if (this.redoButton != null) {
            this.redoButton.setEnabled(!this.redoStack.isEmpty() || !this.redoLassoPaths.isEmpty());
        }
        invalidate();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // recria o executor caso tenha sido encerrado
        if (executor == null || executor.isShutdown() || executor.isTerminated())
            executor = Executors.newSingleThreadExecutor();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        detached = true;
        // The generation is bumped before the shutdown. Tasks already handed this view's old
        // generation now hold a stale value.
        generation++;
        // Drops every message and runnable still queued on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        // oculta o modal
        if (loadingModal != null)
            loadingModal.setVisibility(INVISIBLE);
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Drawn at 0,0 with no scaling. This relies on scaleBitmapToSize having already made
            // the bitmap the same size as the view.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Erase strokes are not baked into the bitmap; they are replayed from the undo stack
            // on every draw (getCurrentBitmap draws them onto a copy).
            for (Pair pair : (AbstractCollection<Pair>) this.undoStack) {
                if (pair.first != null) {
                    Pair stroke = (Pair) pair.first;
                    canvas.drawPath((Path) stroke.first, (Paint) stroke.second);
                }
            }
            DrawAction drawAction = this.action;
            // MANUAL_CLEAR previews the stroke in progress with the eraser. LASSO_KEEP, or ZOOM
            // with an open outline, shows the outline in the accent colour.
            if (drawAction == DrawAction.MANUAL_CLEAR) {
                canvas.drawPath(this.currentPath, this.eraserPaint);
            } else if (drawAction == DrawAction.LASSO_KEEP || (drawAction == DrawAction.ZOOM && this.hasPath)) {
                canvas.drawPath(this.currentPath, this.lassoPaint);
                if (this.action == DrawAction.LASSO_KEEP) {
                    updateMagnifier();
                    // With no overlay attached, a circular loupe of radius 96 centred at (110,110)
                    // shows the image at 2.25x. The translate places the touch point at the
                    // centre: for a touch at (200,300), the shift is (-340,-565), and 200*2.25-340
                    // = 110.
                    if (this.lassoDrawing && this.magnifier == null && this.bitmap != null) {
                        Path path = new Path();
                        path.addCircle(110.0f, 110.0f, 96.0f, Path.Direction.CW);
                        canvas.save();
                        canvas.clipPath(path);
                        canvas.drawColor(Color.argb(230, 255, 255, 255));
                        canvas.translate(110.0f - (this.touchX * 2.25f), 110.0f - (this.touchY * 2.25f));
                        canvas.scale(2.25f, 2.25f);
                        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
                        for (Pair pair : (AbstractCollection<Pair>) this.undoStack) {
                            if (pair.first != null) {
                                Pair stroke = (Pair) pair.first;
                                canvas.drawPath((Path) stroke.first, (Paint) stroke.second);
                            }
                        }
                        canvas.drawPath(this.currentPath, this.lassoPaint);
                        canvas.restore();
                        // A black ring, then a thinner white ring just inside it, frame the loupe.
                        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        ringPaint.setStyle(Paint.Style.STROKE);
                        ringPaint.setStrokeWidth(5.0f);
                        ringPaint.setColor(Color.BLACK);
                        canvas.drawCircle(110.0f, 110.0f, 96.0f, ringPaint);
                        ringPaint.setStrokeWidth(3.0f);
                        ringPaint.setColor(Color.WHITE);
                        canvas.drawCircle(110.0f, 110.0f, 93.0f, ringPaint);
                        Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        crossPaint.setStyle(Paint.Style.STROKE);
                        crossPaint.setStrokeWidth(4.0f);
                        crossPaint.setColor(accentColor);
                        // The crosshair spans 24 px, 12 px each side of the loupe centre.
                        canvas.drawLine(98.0f, 110.0f, 122.0f, 110.0f, crossPaint);
                        canvas.drawLine(110.0f, 98.0f, 110.0f, 122.0f, crossPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        scaleBitmapToSize(width, height);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches pass through untouched when there is no bitmap or the mode is NONE or ZOOM.
        if (this.bitmap == null || this.action == DrawAction.NONE || this.action == DrawAction.ZOOM) {
            return super.onTouchEvent(motionEvent);
        }
        int eventAction = motionEvent.getAction();

        if (eventAction == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            this.downX = x;
            this.downY = y;
            this.touchX = x;
            this.touchY = y;
            this.lassoDrawing = this.action == DrawAction.LASSO_KEEP;
            if (this.action == DrawAction.LASSO_KEEP) {
                // Saves the outline before this stroke so one undo removes the whole stroke. A new
                // stroke also invalidates redone outline steps.
                this.pendingLassoPath = new Path(this.currentPath);
                this.lassoHadPath = this.hasPath;
                this.redoLassoPaths.clear();
                this.redoLassoFlags.clear();
            } else {
                // In the other modes a new edit clears bitmap redo history.
                this.redoStack.clear();
            }
            if (this.redoButton != null) {
                this.redoButton.setEnabled(false);
            }
            if (this.action == DrawAction.AUTO_CLEAR) {
                Bitmap bitmap = this.bitmap;
                if (bitmap != null) {
                    if (this.loadingModal != null)
                        this.loadingModal.setVisibility(VISIBLE);

                    // The snapshot is pushed before the task is submitted. The task gets the same
                    // bitmap, the tap point truncated to int, and the current generation.
                    this.undoStack.push(new Pair<>(null, bitmap));
                    ExecutorService current = this.executor;
                    // Covers a touch that arrives while executor is null or already shut down.
                    if (current == null || current.isShutdown() || this.executor.isTerminated())
                        this.executor = Executors.newSingleThreadExecutor();
                    try {
                        this.executor.execute(new AutoClearTask(this, bitmap, (int) x, (int) y, this.generation));
                    } catch (RejectedExecutionException e) {
                        if (this.loadingModal != null)
                            this.loadingModal.setVisibility(INVISIBLE);
                    }
                }
            } else if (this.action == DrawAction.LASSO_KEEP) {
                // A second lasso stroke joins the existing outline with a straight segment, so
                // several strokes build one outline.
                if (this.hasPath) {
                    this.currentPath.lineTo(x, y);
                } else {
                    this.currentPath.moveTo(x, y);
                    this.hasPath = true;
                    setLassoActivated(true);
                }
            } else {
                this.currentPath.moveTo(x, y);
            }
            invalidate();
            return true;
        } else if (eventAction != MotionEvent.ACTION_UP) {
            // Any other action, such as ACTION_CANCEL, goes to View without changing the path.
            if (eventAction != MotionEvent.ACTION_MOVE) {
                return super.onTouchEvent(motionEvent);
            }
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
            if (this.action == DrawAction.LASSO_KEEP) {
                this.lassoDrawing = true;
            }
            if (this.action == DrawAction.MANUAL_CLEAR || this.action == DrawAction.LASSO_KEEP) {
                float dx = Math.abs(this.touchX - this.downX);
                float dy = Math.abs(this.touchY - this.downY);
                // Moves under 4 px are ignored. Otherwise a quadratic curve runs to the midpoint,
                // with the previous point as control. Example: previous (10,10), touch (16,10)
                // gives control (10,10) and end (13,10); the previous point then becomes (16,10).
                if (dx >= 4.0f || dy >= 4.0f) {
                    this.currentPath.quadTo(this.downX, this.downY, (this.touchX + this.downX) / 2.0f, (this.touchY + this.downY) / 2.0f);
                    this.downX = this.touchX;
                    this.downY = this.touchY;
                }
            }
            invalidate();
            return true;
        } else {
            if (this.action == DrawAction.MANUAL_CLEAR) {
                this.currentPath.lineTo(this.downX, this.downY);
                // The stroke keeps a reference to the current eraserPaint. Because setStrokeWidth
                // swaps in a new Paint, earlier strokes keep their width. undoButton must be set
                // in this mode, since it is used here without a null check.
                this.undoStack.push(new Pair<>(new Pair<>(this.currentPath, this.eraserPaint), null));
                this.currentPath = new Path();
                this.undoButton.setEnabled(true);
            } else if (this.action == DrawAction.LASSO_KEEP) {
                this.currentPath.lineTo(this.downX, this.downY);
                this.lassoDrawing = false;
                // pendingLassoPath is set only by a lasso ACTION_DOWN, so an UP without a matching
                // DOWN adds no history.
                if (this.pendingLassoPath != null) {
                    this.lassoPaths.push(this.pendingLassoPath);
                    this.lassoFlags.push(this.lassoHadPath);
                    this.pendingLassoPath = null;
                    this.redoLassoPaths.clear();
                    this.redoLassoFlags.clear();
                    if (this.undoButton != null) {
                        this.undoButton.setEnabled(true);
                    }
                    if (this.redoButton != null) {
                        this.redoButton.setEnabled(false);
                    }
                    setLassoActivated(this.hasPath);
                }
            }
            invalidate();
            return true;
        }
    }

    public void setAction(DrawAction drawAction) {
        this.action = drawAction;
    }

    public void setBitmap(Bitmap bitmap) {
        // Unlike pushBitmap, no snapshot is pushed and history is untouched. Before layout the
        // width is 0, so scaling is skipped until onSizeChanged.
        this.bitmap = bitmap;
        scaleBitmapToSize(getWidth(), getHeight());
    }

    public void setLassoPathListener(LassoPathListener lassoPathListener) {
        this.lassoPathListener = lassoPathListener;
    }

    public void setLoadingModal(View view) {
        this.loadingModal = view;
    }

    public void setMagnifierOverlayView(MagnifierOverlayView magnifierOverlayView) {
        this.magnifier = magnifierOverlayView;
        // Syncs the new overlay with the current lasso state straight away.
        updateMagnifier();
    }

    public void setStrokeWidth(int width) {
        // Copies the Paint instead of changing it, so strokes already on the stacks keep drawing
        // at their own width.
        this.eraserPaint = new Paint(this.eraserPaint);
        this.eraserPaint.setStrokeWidth(width);

    }

}
