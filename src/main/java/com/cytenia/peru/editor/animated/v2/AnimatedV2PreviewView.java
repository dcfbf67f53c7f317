/*
 * Shows a video inside a black frame, scaled to fit, and lets the user pan it with one finger,
 * pinch-zoom it with two, and tap to play or pause within a trim window. Every event is
 * intercepted and handled in onTouchEvent, which tracks up to two pointer ids and updates zoom
 * plus the normalized translation txNorm/tyNorm. Each change passes through clampTranslation, then
 * updateVideoLayout applies it to the inner container and saveTransform copies it into the
 * activity's editor state. setVideoFile opens a MediaPlayer on the TextureView's surface when that
 * surface already exists, and playback state is reported back through the listener, which is cast
 * to StickerEditorHolder.
 */
package com.cytenia.peru.editor.animated.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.io.File;

import unnamed.AnimatedTrimHolder;
import unnamed.CompletionListener;
import unnamed.EditorState;
import unnamed.ErrorListener;
import unnamed.LayoutChangeListener;
import unnamed.PreparedListener;
import unnamed.PreviewListener;
import unnamed.SizeRunnable;
import unnamed.StickerEditorHolder;
import unnamed.SurfaceListener;

public class AnimatedV2PreviewView extends FrameLayout {

    /**
     * Only the idle mode has a name; setInteractionMode also accepts 1 and 2. In mode 2 drags and
     * pinches are swallowed without effect, in mode 1 they work but a tap does not toggle
     * playback, and only in MODE_IDLE does a tap toggle playback.
     */
    public static final int MODE_IDLE = 0;

    /**
     * Bound to the main looper; the constructor uses it to post AnimatedTrimHolder so that it runs
     * after construction has finished.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FrameLayout container;
    public final TextureView textureView;
    /**
     * Density-scaled pixel distance; moving farther than this from the down point turns the touch
     * into a drag and stops it from counting as a tap.
     */
    public final int touchSlop;

    public PreviewListener listener;
    public MediaPlayer player;

    public File videoFile;

    public int interactionMode = MODE_IDLE;

   /**
    * Zero until the video size is known; while either value is zero, hasVideoSize is false, the
    * layout and transform math is skipped and clampTranslation resets the translation to zero.
    */
   public int videoWidth = 0;
   public int videoHeight = 0;

   /**
    * Multiplier applied on top of the fit scale; the pinch and resetZoom keep it within 1 to 6.
    */
   public float zoom = 1f;
   /**
    * Translation stored as a fraction of the view's width and height so that it survives a resize;
    * for example, 0.1 on a 1000 px wide view is 100 px.
    */
   public float txNorm = 0f;
   public float tyNorm = 0f;

    /**
     * Playback window in milliseconds; after setTrimRange its length is between 1000 and 3000.
     */
    public long trimStart = 0L;
    public long trimEnd = 3000L;

    /**
     * Playback calls do nothing while this is false; it is cleared whenever a new file is set or
     * the player is released.
     */
    public boolean prepared = false;

    /**
     * The secondary id is valid only while a pinch is in progress; a third finger is never
     * tracked.
     */
    public int primaryPointerId = MotionEvent.INVALID_POINTER_ID;
    public int secondaryPointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Start point of the current one-finger gesture, used for the slop check and the tap distance;
     * it is moved when the primary finger changes.
     */
    public float downX = 0f;
    public float downY = 0f;

    /**
     * Previous primary position, so each drag step applies only the movement since the last event.
     */
    public float lastX = 0f;
    public float lastY = 0f;

    /**
     * Distance and center from the previous pinch event; each move scales zoom by the ratio of the
     * new distance to this one, and 0 means there is no baseline yet.
     */
    public float pinchDistance = 0f;
    public float pinchCenterX = 0f;
    public float pinchCenterY = 0f;

    /**
     * pinching is also set by a drag, so it marks any transform gesture: such a gesture ends with
     * refreshEditor and never counts as a tap.
     */
    public boolean dragging = false;
    public boolean pinching = false;
    public long downTime = 0L;

    public AnimatedV2PreviewView(Context context) {
        this(context, null);
    }

    public AnimatedV2PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(Color.BLACK);
        setClipChildren(true);
        setClipToPadding(true);

        addOnLayoutChangeListener(new LayoutChangeListener(2, this));

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        container = new FrameLayout(context);
        textureView = new TextureView(context);

        // The TextureView fills the container, and the container is what gets resized, scaled and
        // translated, so the video follows the container's bounds.
        container.addView(
                textureView,
                new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                )
        );

        addView(
                container,
                new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                )
        );

        // Only this view is clickable, so the whole gesture stream lands here rather than on the
        // children.
        container.setClickable(false);
        container.setFocusable(false);

        textureView.setClickable(false);
        textureView.setFocusable(false);

        setClickable(true);

        textureView.setSurfaceTextureListener(new SurfaceListener(this, 2));

        handler.post(new AnimatedTrimHolder(4, this));
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than 1 or 2 falls back to idle. The parent's intercept lock is released and
     * any gesture in progress is dropped, so a half-finished pinch does not carry on under the new
     * mode.
     */
    public void setInteractionMode(int mode) {
        if (mode == 1) {
            interactionMode = 1;
        } else if (mode == 2) {
            interactionMode = 2;
        } else {
            interactionMode = MODE_IDLE;
        }

        final ViewParent parent = getParent();

        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }

        resetTouchState();
    }

    /**
     * Size and prepared state are cleared before the old player is released; if the surface is not
     * available yet, nothing is opened here.
     */
    public void setVideoFile(File sourceFile) {
        videoFile = sourceFile;
        prepared = false;
        videoWidth = 0;
        videoHeight = 0;

        releasePlayer();

        if (textureView.isAvailable() && textureView.getSurfaceTexture() != null) {
            openVideo(textureView.getSurfaceTexture());
        }
    }

    /**
     * Keeps the maximum window length of 3000 ms.
     */
    public void setTrimStart(long newTrimStart) {
        setTrimRange(newTrimStart, 3000L);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than run inline, so it runs after the current size change has been
        // handled.
        post(new SizeRunnable(this, 0));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always claims the gesture, so no child ever receives touch events.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts from scratch and records the first finger as primary, together
            // with its start time for the tap check.
            resetTouchState();

            primaryPointerId = event.getPointerId(0);
            downX = event.getX(0);
            downY = event.getY(0);
            lastX = downX;
            lastY = downY;
            downTime = SystemClock.uptimeMillis();

            // In mode 2 the parent is not asked to hold off, so an enclosing scroller can still
            // take the gesture.
            if (interactionMode == 2) {
                return true;
            }

            final ViewParent parent = getParent();

            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }

            return true;
        }

        // Mode 2 consumes every event, and only up or cancel clears the state and releases the
        // parent.
        if (interactionMode == 2) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                final ViewParent parent = getParent();

                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                resetTouchState();
                return true;
            }

            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            handleTouchUp(event, true);
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            // A cancel runs the same cleanup but can never count as a tap.
            handleTouchUp(event, false);
            return true;
        }

        if (action == MotionEvent.ACTION_POINTER_UP) {
            final int pointerIndex = event.getActionIndex();
            final int pointerId = event.getPointerId(pointerIndex);

            // When a tracked finger lifts, the other tracked finger, if still down, becomes
            // primary, the pinch ends, and the start and last points move to that finger, so the
            // pan continues without a jump and the slop is measured again. A lifted finger that is
            // not tracked is ignored.
            if (pointerId == primaryPointerId || pointerId == secondaryPointerId) {
                final int newPrimaryId = getRemainingPointerId(event, pointerId);

                primaryPointerId = newPrimaryId;
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                dragging = false;
                pinchDistance = 0f;

                if (newPrimaryId != MotionEvent.INVALID_POINTER_ID) {
                    final int index = event.findPointerIndex(newPrimaryId);

                    if (index >= 0) {
                        final float x = event.getX(index);
                        final float y = event.getY(index);

                        downX = x;
                        downY = y;
                        lastX = x;
                        lastY = y;
                    }
                }

                return true;
            }

            return true;
        }

        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A third finger is ignored while a pinch is running.
            if (secondaryPointerId != MotionEvent.INVALID_POINTER_ID) {
                return true;
            }

            final int pointerId = event.getPointerId(event.getActionIndex());

            // With no primary finger left, the new finger becomes primary instead of starting a
            // pinch.
            if (primaryPointerId == MotionEvent.INVALID_POINTER_ID) {
                primaryPointerId = pointerId;
                return true;
            }

            if (pointerId == primaryPointerId) {
                return true;
            }

            secondaryPointerId = pointerId;
            dragging = false;

            final int primaryIndex = event.findPointerIndex(primaryPointerId);
            final int secondaryIndex = event.findPointerIndex(secondaryPointerId);

            // If either finger cannot be found in the event, the pinch is abandoned before it
            // starts.
            if (primaryIndex < 0 || secondaryIndex < 0) {
                secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                return true;
            }

            final float x1 = event.getX(primaryIndex);
            final float y1 = event.getY(primaryIndex);
            final float x2 = event.getX(secondaryIndex);
            final float y2 = event.getY(secondaryIndex);

            pinchDistance = (float) Math.hypot(x2 - x1, y2 - y1);
            pinchCenterX = (x1 + x2) * 0.5f;
            pinchCenterY = (y1 + y2) * 0.5f;
            pinching = true;

            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            if (secondaryPointerId != MotionEvent.INVALID_POINTER_ID) {
                final int primaryIndex = event.findPointerIndex(primaryPointerId);
                final int secondaryIndex = event.findPointerIndex(secondaryPointerId);

                if (primaryIndex < 0 || secondaryIndex < 0) {
                    secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                } else {
                    final float x1 = event.getX(primaryIndex);
                    final float y1 = event.getY(primaryIndex);
                    final float x2 = event.getX(secondaryIndex);
                    final float y2 = event.getY(secondaryIndex);

                    final float distance = (float) Math.hypot(x2 - x1, y2 - y1);

                    // A zero distance or a missing baseline would make the ratio undefined, and
                    // without sizes there is nothing to lay out.
                    if (distance <= 0f || pinchDistance <= 0f || !hasVideoSize()) {
                        return true;
                    }

                    final float centerX = (x1 + x2) * 0.5f;
                    final float centerY = (y1 + y2) * 0.5f;
                    final float scale = distance / pinchDistance;
                    final float oldBaseScale = getFitScale();
                    final float oldContentWidth = videoWidth * oldBaseScale * zoom;
                    final float oldContentHeight = videoHeight * oldBaseScale * zoom;
                    // Because the container is centered and scales around its own center, the
                    // content's left edge on screen is the centered offset plus the translation.
                    final float oldLeft = (getWidth() - oldContentWidth) * 0.5f;
                    final float oldTop = (getHeight() - oldContentHeight) * 0.5f;
                    final float oldTranslateX = txNorm * getWidth();
                    final float oldTranslateY = tyNorm * getHeight();

                    // Point of the content (0..1) under the previous pinch center
                    final float focusXNorm =
                            oldContentWidth <= 0f
                                    ? 0.5f
                                    : (pinchCenterX - (oldLeft + oldTranslateX)) / oldContentWidth;

                    final float focusYNorm =
                            oldContentHeight <= 0f
                                    ? 0.5f
                                    : (pinchCenterY - (oldTop + oldTranslateY)) / oldContentHeight;

                    // The pinch ratio is applied to the current zoom and clamped; for example,
                    // zoom 5 with ratio 1.5 gives 6, not 7.5.
                    zoom = Math.max(1f, Math.min(6f, scale * zoom));

                    final float baseScale = getFitScale();
                    final float contentWidth = videoWidth * baseScale * zoom;
                    final float contentHeight = videoHeight * baseScale * zoom;
                    final float left = (getWidth() - contentWidth) * 0.5f;
                    final float top = (getHeight() - contentHeight) * 0.5f;

                    // Keep that content point under the new pinch center
                    final float focusedTranslateX =
                            centerX - focusXNorm * contentWidth - left;

                    final float focusedTranslateY =
                            centerY - focusYNorm * contentHeight - top;

                    clampTranslation(focusedTranslateX, focusedTranslateY);

                    // The baseline moves to this event, so the next ratio is measured step by step
                    // rather than from the first touch.
                    pinchDistance = distance;
                    pinchCenterX = centerX;
                    pinchCenterY = centerY;
                    pinching = true;

                    updateVideoLayout();
                    saveTransform();

                    return true;
                }
            }

            // The one-finger path, also reached when the pinch fingers could not be found above.
            final int primaryIndex = event.findPointerIndex(primaryPointerId);

            if (primaryIndex < 0) {
                return true;
            }

            final float x = event.getX(primaryIndex);
            final float y = event.getY(primaryIndex);

            if (dragging) {
                final float dx = x - lastX;
                final float dy = y - lastY;

                lastX = x;
                lastY = y;

                if (getWidth() > 0 && getHeight() > 0) {
                    // The step is added to the current pixel translation and clamped, then stored
                    // back in normalized form.
                    clampTranslation(
                            txNorm * getWidth() + dx,
                            tyNorm * getHeight() + dy
                    );
                }

                updateVideoLayout();
                saveTransform();

                return true;
            }

            final float movedDistance = (float) Math.hypot(x - downX, y - downY);

            // No motion is applied until the slop is crossed; lastX/lastY then restart here so the
            // first drag step does not include the slop distance.
            if (movedDistance > touchSlop) {
                dragging = true;
                pinching = true;

                lastX = x;
                lastY = y;
            }

            return true;
        }

        return true;
    }

    @Override
    public final boolean performClick() {
        // Calls the superclass, which handles the click listener and accessibility, and always
        // reports the click as handled.
        super.performClick();
        return true;
    }

    /**
     * Pixel translation at the current view size; it differs from txNorm by a factor of the view
     * width.
     */
    public float getTranslationXPxForExport() {
        return txNorm * getWidth();
    }

    public float getTranslationYPxForExport() {
        return tyNorm * getHeight();
    }

    public float getTxNorm() {
        return txNorm;
    }

    public float getTyNorm() {
        return tyNorm;
    }

    /**
     * On-screen pixels per video pixel, or 0 when any size is unknown. For example, a 1080x1080
     * view and a 540x960 video give fit min(2, 1.125) = 1.125, and zoom 2 gives 2.25.
     */
    public float getUserScaleForExport() {
        final int currentW = getWidth();
        final int currentH = getHeight();

        if (currentW <= 0 || currentH <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return 0f;
        }

        final float fitX = currentW / (float) videoWidth;
        final float fitY = currentH / (float) videoHeight;
        final float fitScale = Math.min(fitX, fitY);

        return fitScale * zoom;
    }

    public int getVideoWidthForExport() {
        return videoWidth;
    }

    public int getVideoHeightForExport() {
        return videoHeight;
    }

    public float getZoom() {
        return zoom;
    }

    public final boolean hasVideoSize() {
        return getWidth() > 0
                && getHeight() > 0
                && videoWidth > 0
                && videoHeight > 0;
    }

    /**
     * Largest scale that keeps the whole video inside the view, or 1 when sizes are unknown.
     */
    private float getFitScale() {
        if (!hasVideoSize()) {
            return 1f;
        }

        final float scaleX = getWidth() / (float) videoWidth;
        final float scaleY = getHeight() / (float) videoHeight;

        return Math.min(scaleX, scaleY);
    }

    /**
     * Scale at which the video covers a square whose side is the view's shorter side. For example,
     * a 1080x1920 view with a 540x960 video gives max(1080/540, 1080/960) = 2.
     */
    private float getFillScale() {
        if (!hasVideoSize()) {
            return 1f;
        }

        final float availableSize = Math.min(getWidth(), getHeight());
        final float scaleX = availableSize / (float) videoWidth;
        final float scaleY = availableSize / (float) videoHeight;

        return Math.max(scaleX, scaleY);
    }

    /**
     * Fit scale times zoom, the same value that getUserScaleForExport computes inline.
     */
    private float getUserScale() {
        return getFitScale() * zoom;
    }

    /**
     * The container is sized to the unzoomed fitted video and centered; zoom is applied as a view
     * scale, so a pinch does not change its layout size. Layout params are replaced only when they
     * differ, which avoids a layout request on every move.
     */
    public final void updateVideoLayout() {
        if (!hasVideoSize()) {
            return;
        }

        final float baseScale = getFitScale();
        final int layoutWidth = Math.max(1, Math.round(videoWidth * baseScale));
        final int layoutHeight = Math.max(1, Math.round(videoHeight * baseScale));

        final LayoutParams currentParams = (LayoutParams) container.getLayoutParams();

        if (currentParams == null
                || currentParams.width != layoutWidth
                || currentParams.height != layoutHeight
                || currentParams.gravity != Gravity.CENTER) {
            container.setLayoutParams(
                    new LayoutParams(
                            layoutWidth,
                            layoutHeight,
                            Gravity.CENTER
                    )
            );
        }

        // A centered pivot makes the zoom grow evenly on all sides, which is what the focus math
        // in onTouchEvent relies on.
        container.setPivotX(layoutWidth * 0.5f);
        container.setPivotY(layoutHeight * 0.5f);

        final float tx = txNorm * getWidth();
        final float ty = tyNorm * getHeight();

        // The stored translation is clamped again against the current size and zoom, for example
        // after the view has been resized.
        clampTranslation(tx, ty);

        container.setScaleX(zoom);
        container.setScaleY(zoom);
        container.setTranslationX(txNorm * getWidth());
        container.setTranslationY(tyNorm * getHeight());
    }

    /**
     * The allowed offset on each axis is half the difference between the view and content sizes,
     * in either direction. A 1000 px view with 1600 px content allows ±300, and with 600 px
     * content ±200, so a smaller video can move around inside the frame.
     */
    public final void clampTranslation(float tx, float ty) {
        if (!hasVideoSize()) {
            txNorm = 0f;
            tyNorm = 0f;
            return;
        }

        final float baseScale = getFitScale();
        final float contentWidth = videoWidth * baseScale * zoom;
        final float contentHeight = videoHeight * baseScale * zoom;

        final float minTx = -Math.abs(getWidth() - contentWidth) * 0.5f;
        final float maxTx = Math.abs(getWidth() - contentWidth) * 0.5f;
        final float minTy = -Math.abs(getHeight() - contentHeight) * 0.5f;
        final float maxTy = Math.abs(getHeight() - contentHeight) * 0.5f;

        final float safeTx = Math.max(minTx, Math.min(maxTx, tx));
        final float safeTy = Math.max(minTy, Math.min(maxTy, ty));

        txNorm = getWidth() <= 0 ? 0f : safeTx / getWidth();
        tyNorm = getHeight() <= 0 ? 0f : safeTy / getHeight();
    }

    /**
     * Sets zoom to fill over fit and centers the video. A 1000x1000 view with a 500x1000 video has
     * fit 1 and fill 2, giving zoom 2; a 1080x1920 view with a 540x960 video has fit 2 and fill 2,
     * giving zoom 1.
     */
    public final void resetZoom() {
        if (!hasVideoSize()) {
            return;
        }

        final float fitScale = getFitScale();
        final float fillScale = getFillScale();

        if (fitScale <= 0f) {
            zoom = 1f;
        } else {
            zoom = fillScale / fitScale;
        }

        zoom = Math.max(1f, Math.min(6f, zoom));

        txNorm = 0f;
        tyNorm = 0f;

        updateVideoLayout();
        saveTransform();
        refreshEditor();
    }

    /**
     * A tap needs no transform, at most the slop distance from the down point, and at most 350 ms
     * of press; event.getX() reads the pointer at index 0. Any transform gesture calls
     * refreshEditor once, when it ends.
     */
    public final void handleTouchUp(MotionEvent event, boolean tap) {
        if (tap && !pinching) {
            final double moved = Math.hypot(event.getX() - downX, event.getY() - downY);
            final long pressTime = SystemClock.uptimeMillis() - downTime;

            if (moved <= touchSlop && pressTime <= 350L) {
                super.performClick();

                if (interactionMode == MODE_IDLE) {
                    togglePlayback();
                }
            }
        }

        if (pinching) {
            refreshEditor();
        }

        final ViewParent parent = getParent();

        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }

        resetTouchState();
    }

    /**
     * Skips the lifting pointer by both index and id and returns the first remaining finger that
     * is already tracked, or INVALID_POINTER_ID if none is left, as when a lone dragging finger
     * lifts.
     */
    private int getRemainingPointerId(MotionEvent event, int removedPointerId) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            final int pointerId = event.getPointerId(i);

            if (i != event.getActionIndex() && pointerId != removedPointerId) {
                if (pointerId == primaryPointerId || pointerId == secondaryPointerId) {
                    return pointerId;
                }
            }
        }

        return MotionEvent.INVALID_POINTER_ID;
    }

    /**
     * The down and last points are left unchanged; the next ACTION_DOWN overwrites them.
     */
    public final void resetTouchState() {
        primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        dragging = false;
        pinching = false;
        pinchDistance = 0f;
    }

    /**
     * The start is clamped to at least 0 and the length to 1000..3000 ms, so (5000, 10000) gives
     * 5000..8000 and (-200, 500) gives 0..1000. A prepared player outside the new window jumps to
     * its start, and player errors are ignored.
     */
    public final void setTrimRange(long newTrimStart, long maxDuration) {
        trimStart = Math.max(0L, newTrimStart);
        final long safeMaxDuration = Math.max(1000L, Math.min(3000L, maxDuration));
        trimEnd = trimStart + safeMaxDuration;

        if (player != null && prepared) {
            try {
                final int pos = player.getCurrentPosition();

                if (pos < trimStart || pos >= trimEnd) {
                    player.seekTo((int) trimStart);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The listener must be a StickerEditorHolder, otherwise the cast throws. Nothing is stored
     * while the activity has no editor state.
     */
    public final void saveTransform() {
        if (listener != null) {
            final AnimatedStickerEditorV2Activity activity = ((StickerEditorHolder) listener).activity;
            final EditorState state = activity.editorState;

            if (state != null) {
                state.zoom = activity.previewView.getZoom();
                activity.editorState.txNorm = activity.previewView.getTxNorm();
                activity.editorState.tyNorm = activity.previewView.getTyNorm();
            }
        }
    }

    /**
     * Called when a transform gesture ends and after resetZoom, so the activity reacts once per
     * change instead of on every move.
     */
    public final void refreshEditor() {
        if (listener != null) {
            final AnimatedStickerEditorV2Activity activity = ((StickerEditorHolder) listener).activity;
            activity.onPreviewTransformEnded();
        }
    }

    /**
     * Pauses if the player is playing; otherwise it seeks back to the trim start when the position
     * is outside the window, then starts. Any player exception is reported as not playing.
     */
    public final void togglePlayback() {
        try {
            if (player == null || !prepared) {
                return;
            }

            if (player.isPlaying()) {
                player.pause();
                notifyPlaying(false);
                return;
            }

            final int pos = player.getCurrentPosition();

            if (pos < trimStart || pos >= trimEnd) {
                player.seekTo((int) trimStart);
            }

            player.start();
            notifyPlaying(true);
        } catch (Throwable t) {
            notifyPlaying(false);
        }
    }

    /**
     * Reports not playing even when nothing was actually paused.
     */
    public final void pausePlayback() {
        try {
            if (player != null && prepared && player.isPlaying()) {
                player.pause();
            }
        } catch (Throwable ignored) {
        }

        notifyPlaying(false);
    }

    /**
     * Writes the flag straight into the activity and refreshes its play/pause button.
     */
    public final void notifyPlaying(boolean isPlaying) {
        if (listener != null) {
            final AnimatedStickerEditorV2Activity activity = ((StickerEditorHolder) listener).activity;
            activity.previewPlaying = isPlaying;
            activity.updatePlayPauseButton();
        }
    }

    public final void openVideo(SurfaceTexture surfaceTexture) {
        // Any previous player is released first, so at most one exists at a time.
        releasePlayer();

        try {
            player = new MediaPlayer();

            final Surface surface = new Surface(surfaceTexture);
            player.setSurface(surface);
            surface.release();

            player.setDataSource(videoFile.getAbsolutePath());
            player.setLooping(false);

            player.setOnPreparedListener(new PreparedListener(this, 2));
            player.setOnCompletionListener(new CompletionListener(this));
            player.setOnErrorListener(new ErrorListener(this, 1));

            // Preparation is asynchronous, so playback calls stay inactive until prepared is set
            // outside this method.
            player.prepareAsync();
        } catch (Throwable t) {
            prepared = false;

            if (listener != null) {
                ((StickerEditorHolder) listener).onPlaybackFailed();
                final AnimatedStickerEditorV2Activity activity = ((StickerEditorHolder) listener).activity;
                activity.previewPlaying = false;
                activity.updatePlayPauseButton();
            }
        }
    }

    /**
     * reset and release are guarded separately, so release still runs if reset throws. prepared is
     * cleared and the listener is told playback stopped even when there was no player.
     */
    public final void releasePlayer() {
        if (player != null) {
            try {
                player.reset();
            } catch (Throwable ignored) {
            }

            try {
                player.release();
            } catch (Throwable ignored) {
            }

            player = null;
        }

        prepared = false;
        notifyPlaying(false);
    }

}
