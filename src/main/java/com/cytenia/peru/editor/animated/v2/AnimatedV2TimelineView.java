/*
 * Draws a horizontally scrollable strip of one-second video thumbnails with a fixed-width
 * selection window centred in the view, marking the segment from startMs to startMs + segmentMs.
 * Thumbnails are requested through requestFrame, which hands FrameExtractTask objects to a
 * single-thread executor whose work queue is a priority queue; pendingKeys and attemptCounts stop
 * duplicate and repeated requests, and bitmapCache holds results keyed by second. Dragging the
 * body scrolls, a fling runs through OverScroller in pixel space and computeScroll converts it
 * back to milliseconds, and touches on the bottom strip scrub a seek bar. Every position change
 * ends in notifyListener, which writes the range into the editor activity and either restarts the
 * preview (commit) or pauses it and schedules a delayed resume. Detaching bumps generation, clears
 * all request state and shuts the executor down.
 */
package com.cytenia.peru.editor.animated.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActionCallback;
import unnamed.BitmapCache;
import unnamed.CountIncrement;
import unnamed.EditorState;
import unnamed.EditorUiTask;
import unnamed.FrameExtractTask;
import unnamed.FrameRequestComparator;
import unnamed.TimelineListener;

public class AnimatedV2TimelineView extends View {

    public static final int NONE = 0;

    /**
     * Bounds applied by setSegmentMs, so the selection window always spans one to three seconds.
     */
    private static final long MIN_SEGMENT_MS = 1000L;
    private static final long MAX_SEGMENT_MS = 3000L;
    /**
     * A non-forced prefetch is skipped while startMs is within 250 ms of the position last
     * prefetched.
     */
    private static final long DIRECT_SEEK_THRESHOLD_MS = 250L;
    /**
     * A jump larger than 1500 ms since the last prefetch drains the queued tasks, since they
     * belong to a region that is no longer near the view.
     */
    private static final long PREFETCH_REFRESH_THRESHOLD_MS = 1500L;
    /**
     * requestFrame gives up on a second once attemptCounts holds two or more for it.
     */
    private static final int MAX_ATTEMPTS_PER_SECOND = 2;
    /**
     * Requests marked not active are dropped while 18 or more seconds are pending; active requests
     * bypass this cap.
     */
    private static final int MAX_PENDING_TASKS = 18;
    /**
     * The cache budget is a thirty-second of the heap limit, clamped into 6–16 MiB: a 256 MiB heap
     * gives 8 MiB, a 128 MiB heap gives 4 MiB, raised to 6.
     */
    private static final long BITMAP_CACHE_MIN_BYTES = 6L * 1024L * 1024L;
    private static final long BITMAP_CACHE_MAX_BYTES = 16L * 1024L * 1024L;

    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BitmapCache bitmapCache;
    /**
     * Seconds that have a task queued or running; added in requestFrame before submission and
     * removed on rejection or by cancelPendingTasks.
     */
    public final ConcurrentHashMap.KeySetView<Integer, Boolean> pendingKeys = ConcurrentHashMap.newKeySet();
    public final ConcurrentHashMap<Integer, Integer> attemptCounts = new ConcurrentHashMap<>();
    public final AtomicLong requestCounter = new AtomicLong();
    /**
     * The executor below uses this queue as its work queue, so tasks waiting for the single worker
     * are taken in comparator order rather than in submission order; cancelPendingTasks drains
     * this same queue.
     */
    public final PriorityBlockingQueue<Runnable> taskQueue =
            new PriorityBlockingQueue<>(32, new FrameRequestComparator(1));
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 20L, TimeUnit.SECONDS, taskQueue);

    /**
     * Scale of 64 dp per second: at density 2 this is 0.128 px/ms, so a second is 128 px wide and
     * a 3000 ms segment is 384 px.
     */
    public final float pixelsPerMs;
    public final float secondWidthPx;
    public final OverScroller scroller;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    /**
     * An empty path means no video is loaded; drawing shows a flat colour and prefetchFrames
     * returns early.
     */
    public String videoPath = "";
    public long durationMs = 0L;
    public long segmentMs = 3000L;
    /**
     * Left edge of the selected segment in milliseconds, kept in [0, durationMs - segmentMs] by
     * clampStartMs.
     */
    public long startMs = 0L;
    public float segmentWidthPx;

    /**
     * Incremented on detach; each task is created with the current value and getFrameRetriever
     * returns null when the two no longer match.
     */
    public int generation = 0;
    public TimelineListener listener;
    public MediaMetadataRetriever retriever;
    /**
     * Generation the current retriever was opened for, or -1 when none is open.
     */
    public int retrieverIndex = -1;

    public boolean dragging = false;
    public boolean flinging = false;
    public float touchStartX;
    public long scrollStartMs;
    public VelocityTracker velocityTracker;
    /**
     * Duration thresholds and fling velocity multipliers used by getLongVideoFlingMultiplier.
     */
    private static final float LONG_VIDEO_FLING_MS = 120000f;
    private static final float VERY_LONG_VIDEO_FLING_MS = 600000f;
    private static final float LONG_VIDEO_FLING_MULTIPLIER = 2.5f;
    private static final float VERY_LONG_VIDEO_FLING_MULTIPLIER = 4.0f;

    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * True while a touch that began on the bottom seek bar is in progress; it enlarges the thumb
     * and routes later events to seekToX.
     */
    public boolean scrubbing = false;


    /**
     * Long.MIN_VALUE means nothing has been prefetched yet, so the next prefetch runs even when
     * not forced and skips the cancel step.
     */
    public long lastLoadedStartMs = Long.MIN_VALUE;

    public AnimatedV2TimelineView(Context context) {
        this(context, null);
    }

    public AnimatedV2TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        float density = getResources().getDisplayMetrics().density;
        // Derived scales are fixed here; segmentWidthPx is recomputed only in setSegmentMs when
        // the segment length changes.
        pixelsPerMs = 64f * density / 1_000f;
        segmentWidthPx = segmentMs * pixelsPerMs;
        secondWidthPx = 1_000f * pixelsPerMs;


        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density * 1.5f));
        borderPaint.setColor(0xFFE00000);
        dimPaint.setColor(0x5C000000);

        placeholderPaint.setColor(0xFF3A3A3A);

        scroller = new OverScroller(context);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // Size is computed once per view; BitmapCache receives the byte budget as an int, which
        // the 16 MiB ceiling keeps in range.
        long maxCacheBytes = Math.max(
                BITMAP_CACHE_MIN_BYTES,
                Math.min(BITMAP_CACHE_MAX_BYTES, Runtime.getRuntime().maxMemory() / 32L));
        bitmapCache = new BitmapCache((int) maxCacheBytes);

        setBackgroundColor(0xFF303030);
    }

    public void setListener(TimelineListener listener) {
        this.listener = listener;
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Clamps the request to 1000–3000 ms and does nothing if that equals the current length.
     * Otherwise it stops any fling, re-clamps startMs because the maximum start depends on segment
     * length, forgets the last prefetch position, drops queued tasks and clears pending and
     * attempt records so every second may be requested again before redrawing.
     */
    public void setSegmentMs(long segmentMs) {
        long clamped = Math.max(MIN_SEGMENT_MS, Math.min(MAX_SEGMENT_MS, segmentMs));
        if (this.segmentMs == clamped) return;
        this.segmentMs = clamped;
        this.segmentWidthPx = clamped * pixelsPerMs;
        scroller.abortAnimation();
        flinging = false;
        startMs = clampStartMs(startMs);
        lastLoadedStartMs = Long.MIN_VALUE;
        cancelPendingTasks();
        pendingKeys.clear();
        attemptCounts.clear();
        invalidate();
    }

    public long getStartMs() {
        return startMs;
    }

    public long getSegmentMs() {
        return segmentMs;
    }

    /**
     * Ignored when the video is shorter than the segment, since there is then no range to move;
     * otherwise it stops any fling, forces a prefetch at the new position and notifies as a
     * commit.
     */
    public void setStartMs(long newStartMs) {
        if (durationMs < segmentMs) return;
        scroller.abortAnimation();
        flinging = false;
        startMs = clampStartMs(newStartMs);
        lastLoadedStartMs = Long.MIN_VALUE;
        prefetchFrames(true);
        invalidate();
        notifyListener(true);
    }

    /**
     * Example: durationMs 10000 and segmentMs 3000 give a maximum of 7000, so 8000 becomes 7000
     * and -5 becomes 0.
     */
    public final long clampStartMs(long ms) {
        return Math.max(0L, Math.min(getMaxStartMs(), ms));
    }

    /**
     * Zero when the video is no longer than the segment, which pins startMs at 0.
     */
    public final long getMaxStartMs() {
        return Math.max(0L, durationMs - segmentMs);
    }

    /**
     * Picks a factor by duration: 600000 ms or more gives 4.0, 120000 ms or more gives 2.5, 60000
     * ms or more gives 1.7, shorter videos 1.0.
     */
    private float getLongVideoFlingMultiplier() {
        if (durationMs >= VERY_LONG_VIDEO_FLING_MS) {
            return VERY_LONG_VIDEO_FLING_MULTIPLIER;
        }
        if (durationMs >= LONG_VIDEO_FLING_MS) {
            return LONG_VIDEO_FLING_MULTIPLIER;
        }
        if (durationMs >= 60000L) {
            return 1.7f;
        }
        return 1f;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Queues thumbnail requests in two passes around the current position. Skipped until a video,
     * duration and width exist, and after the executor has been shut down.
     */
    public final void prefetchFrames(boolean force) {
        if (durationMs <= 0L || videoPath.isEmpty() || getWidth() <= 0) {
            return;
        }
        if (executor.isShutdown()) {
            return;
        }

        // Small non-forced moves are ignored so continuous dragging does not re-queue the same
        // seconds on every event.
        if (!force
                && lastLoadedStartMs != Long.MIN_VALUE
                && Math.abs(startMs - lastLoadedStartMs) < DIRECT_SEEK_THRESHOLD_MS) {
            return;
        }
        if (lastLoadedStartMs != Long.MIN_VALUE
                && Math.abs(startMs - lastLoadedStartMs) > PREFETCH_REFRESH_THRESHOLD_MS) {
            cancelPendingTasks();
        }
        lastLoadedStartMs = startMs;

        // First pass covers the seconds under the selection window, ordered outward from its
        // middle with priorities 0, 1, 2 and marked active. Example: startMs 4500 and segmentMs
        // 3000 give seconds 4 to 8, anchor 6 and radius 2, requested as 6, 5, 7, 4, 8.
        int firstVisibleSecond = Math.max(0, (int) Math.floor(startMs / 1_000.0));
        int lastVisibleSecond = Math.min(getMaxSecond(), (int) Math.ceil((startMs + segmentMs) / 1_000.0));
        int visibleAnchor = (firstVisibleSecond + lastVisibleSecond) / 2;
        int visibleRadius = Math.max(visibleAnchor - firstVisibleSecond, lastVisibleSecond - visibleAnchor);
        int priority = 0;
        for (int delta = 0; delta <= visibleRadius; delta++) {
            int before = visibleAnchor - delta;
            int after = visibleAnchor + delta;
            if (before >= firstVisibleSecond) {
                requestFrame(before, priority++, true);
            }
            // The after != before test stops the anchor second being requested twice when delta is
            // 0.
            if (after <= lastVisibleSecond && after != before) {
                requestFrame(after, priority++, true);
            }
        }

        // The selection window is centred, so its left edge in pixels converts the view edges into
        // milliseconds. Example: width 1080 and a 384 px segment give 348 px, about 2719 ms before
        // startMs at 0.128 px/ms.
        float visibleStartPx = (getWidth() - segmentWidthPx) / 2f;
        long visibleStartMs = startMs - Math.round(visibleStartPx / pixelsPerMs);
        long visibleEndMs = startMs + Math.round((getWidth() - visibleStartPx) / pixelsPerMs);
        // Second pass covers the whole view plus two seconds on each side, at priority 60 +
        // distance and not active, so it is subject to the pending cap and seconds already pending
        // are skipped.
        int firstSecond = Math.max(0, (int) Math.floor(visibleStartMs / 1_000.0) - 2);
        int lastSecond = Math.min(getMaxSecond(), (int) Math.ceil(visibleEndMs / 1_000.0) + 2);
        int anchor = (firstSecond + lastSecond) / 2;
        int radius = Math.max(anchor - firstSecond, lastSecond - anchor);
        for (int delta = 0; delta <= radius; delta++) {
            int before = anchor - delta;
            int after = anchor + delta;
            if (before >= firstSecond) {
                requestFrame(before, 60 + delta, false);
            }
            if (after <= lastSecond && after != before) {
                requestFrame(after, 60 + delta, false);
            }
        }
    }

    /**
     * Filters in order: out of range, already cached, retry limit reached, already pending, then
     * the pending cap for non-active requests. The second is marked pending before submission and
     * unmarked if the executor is shut down or execute throws, so it can be requested again later.
     * The request counter gives each task a unique increasing number.
     */
    public final void requestFrame(int second, int priority, boolean active) {
        if (second < 0 || second > getMaxSecond() || executor.isShutdown()) {
            return;
        }
        Bitmap cached = bitmapCache.get(second);
        if (cached != null && !cached.isRecycled()) {
            return;
        }
        Integer attempts = attemptCounts.get(second);
        if (attempts != null && attempts >= MAX_ATTEMPTS_PER_SECOND) {
            return;
        }
        if (pendingKeys.contains(second)) {
            return;
        }
        if (pendingKeys.size() >= MAX_PENDING_TASKS && !active) {
            return;
        }
        pendingKeys.add(second);
        FrameExtractTask task = new FrameExtractTask(this, second, generation, priority, active, requestCounter.incrementAndGet());
        if (!executor.isShutdown()) {
            try {
                executor.execute(task);
                return;
            } catch (Throwable ignored) {
            }
        }
        pendingKeys.remove(second);
    }

    /**
     * Removes only tasks still waiting in the queue; a task the worker has already taken keeps
     * running. Drained tasks are discarded and their seconds unmarked so they can be requested
     * again; the second >= 0 test skips the negative position used by the detach task.
     */
    public final void cancelPendingTasks() {
        ArrayList<Runnable> pending = new ArrayList<>();
        taskQueue.drainTo(pending);
        for (Runnable runnable : pending) {
            if (runnable instanceof FrameExtractTask) {
                int second = ((FrameExtractTask) runnable).position;
                if (second >= 0) {
                    pendingKeys.remove(second);
                }
            }
        }
    }

    /**
     * Updates the attempt count that requestFrame compares against MAX_ATTEMPTS_PER_SECOND.
     */
    public final void recordAttempt(int second) {
        attemptCounts.merge(second, 1, new CountIncrement());
    }

    /**
     * prefetchFrames needs a width to work out the visible range, so the first prefetch can only
     * happen once a size is known.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            prefetchFrames(true);
        }
    }

    /**
     * The scroller runs in pixels; each frame of a fling converts its X back to milliseconds,
     * prefetches lazily and notifies without commit. The flinging flag makes the final forced
     * prefetch and commit notification happen once, when the animation ends.
     */
    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            startMs = clampStartMs(Math.round(scroller.getCurrX() / pixelsPerMs));
            prefetchFrames(false);
            invalidate();
            notifyListener(false);
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            prefetchFrames(true);
            notifyListener(true);
        }
    }

    /**
     * Paints thumbnail tiles, dims the area outside the selection window, outlines the window and
     * draws the seek bar.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        float left = (width - segmentWidthPx) / 2f;
        float right = left + segmentWidthPx;
        if (durationMs <= 0L || videoPath.isEmpty()) {
            canvas.drawColor(0xFF3A3A3A);
        } else {
            // Tiles run from one second before the left view edge to one second after the right
            // edge, clamped to valid seconds.
            long visibleStartMs = startMs - Math.round(left / pixelsPerMs);
            long visibleEndMs = startMs + Math.round((width - left) / pixelsPerMs);
            int firstSecond = Math.max(0, (int) Math.floor(visibleStartMs / 1_000.0) - 1);
            int lastSecond = Math.min(getMaxSecond(), (int) Math.ceil(visibleEndMs / 1_000.0) + 1);
            // Second at the middle of the segment; with startMs 4500 and segmentMs 3000 it is
            // (4500 + 1500) / 1000 = 6.
            int mainSecond = (int) Math.floor((startMs + segmentMs / 2L) / 1_000.0);

            for (int second = firstSecond; second <= lastSecond; second++) {
                long frameStart = second * 1_000L;
                // Tile position relative to the window edge: with left 348 and startMs 4500,
                // second 5 starts at 348 + 500 × 0.128 = 412 px. The extra pixel of width makes
                // neighbouring tiles overlap so no gap shows between them.
                float frameLeft = left + (frameStart - startMs) * pixelsPerMs;
                RectF tile = new RectF(frameLeft, 0f, frameLeft + secondWidthPx + 1f, (float) height);
                Bitmap bitmap = bitmapCache.get(second);
                if (bitmap != null && !bitmap.isRecycled()) {
                    drawCroppedBitmap(canvas, bitmap, tile);
                } else {
                    Bitmap fallback = null;
                    // A missing frame borrows the nearest cached neighbour within four seconds,
                    // checking the earlier side before the later one at each distance.
                    for (int step = 1; step <= 4; step++) {
                        Bitmap cachedPrevious = bitmapCache.get(second - step);
                        if (cachedPrevious != null && !cachedPrevious.isRecycled()) {
                            fallback = cachedPrevious;
                            break;
                        }
                        Bitmap cachedNext = bitmapCache.get(second + step);
                        if (cachedNext != null && !cachedNext.isRecycled()) {
                            fallback = cachedNext;
                            break;
                        }
                    }
                    if (fallback == null) {
                        // Failing that, any cached bitmap is used, so tiles show video content
                        // rather than the flat placeholder once anything has loaded.
                        for (Bitmap anyBitmap : bitmapCache.snapshot().values()) {
                            if (anyBitmap != null && !anyBitmap.isRecycled()) {
                                fallback = anyBitmap;
                                break;
                            }
                        }
                    }
                    if (fallback != null) {
                        drawCroppedBitmap(canvas, fallback, tile);
                        // The borrowed frame gets a translucent dark overlay; the paint is put
                        // back to opaque white because its alpha also applies when drawing
                        // bitmaps.
                        bitmapPaint.setColor(0x16000000);
                        canvas.drawRect(tile, bitmapPaint);
                        bitmapPaint.setColor(0xFFFFFFFF);
                    } else {
                        canvas.drawRect(tile, placeholderPaint);
                    }
                    // Missing tiles are requested from the draw loop at priority 30 plus distance
                    // from the middle second, and count as active when within one second of the
                    // segment.
                    int priority = 30 + Math.abs(second - mainSecond);
                    boolean visibleNow = frameStart >= startMs - 1_000L
                            && frameStart <= startMs + segmentMs + 1_000L;
                    requestFrame(second, priority, visibleNow);
                }
            }
            prefetchFrames(false);
        }

        // Left and right dimming rectangles are clamped to the view so a window wider than the
        // view draws nothing outside it.
        canvas.drawRect(0f, 0f, Math.max(0f, left), height, dimPaint);
        canvas.drawRect(Math.min(width, right), 0f, width, height, dimPaint);
        canvas.drawRoundRect(new RectF(left, 1f, right, height - 1f), dpToPx(5), dpToPx(5), borderPaint);

        long maxStart = getMaxStartMs();
        // The seek bar appears only when the range can move and the view is at least 40 dp wide
        // and 20 dp tall.
        if (maxStart > 0L && width > Math.round(dpToPx(40f)) && height > Math.round(dpToPx(20f))) {
            float padL = dpToPx(12f);
            float padR = width - dpToPx(12f);
            // Returning here skips only the seek bar; everything else has been drawn.
            if (padR <= padL) return;
            float trackY = height - dpToPx(7f);
            float trackH = dpToPx(3.5f);
            // Thumb position is the fraction of the movable range; startMs 3500 of a 7000 maximum
            // puts it midway between the 12 dp paddings, matching the mapping in seekToX.
            double ratio = (double) startMs / (double) maxStart;
            ratio = Math.max(0.0, Math.min(1.0, ratio));
            float thumbX = padL + (float) ((padR - padL) * ratio);

            // Sombra
            shadowPaint.setStyle(Paint.Style.FILL);
            shadowPaint.setColor(0x70000000);
            RectF shadowRect = new RectF(padL - dpToPx(1f), trackY - trackH, padR + dpToPx(1f), trackY + trackH);
            canvas.drawRoundRect(shadowRect, trackH, trackH, shadowPaint);

            // Track base
            trackPaint.setStyle(Paint.Style.FILL);
            trackPaint.setColor(0xE8FFFFFF);
            RectF trackRect = new RectF(padL, trackY - dpToPx(2f), padR, trackY + dpToPx(2f));
            canvas.drawRoundRect(trackRect, dpToPx(2f), dpToPx(2f), trackPaint);

            // Progreso
            progressPaint.setStyle(Paint.Style.FILL);
            progressPaint.setColor(0xFFE00000);
            if (thumbX > padL) {
                RectF progressRect = new RectF(padL, trackY - dpToPx(2f), thumbX, trackY + dpToPx(2f));
                canvas.drawRoundRect(progressRect, dpToPx(2f), dpToPx(2f), progressPaint);
            }

            // Thumb
            float thumbOuterR = scrubbing ? dpToPx(7.5f) : dpToPx(6.5f);
            float thumbInnerR = scrubbing ? dpToPx(5.2f) : dpToPx(4.5f);
            thumbOuterPaint.setStyle(Paint.Style.FILL);
            thumbOuterPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(thumbX, trackY, thumbOuterR, thumbOuterPaint);

            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(0xFFE00000);
            canvas.drawCircle(thumbX, trackY, thumbInnerR, thumbPaint);

            thumbCenterPaint.setStyle(Paint.Style.FILL);
            thumbCenterPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(thumbX, trackY, dpToPx(1.5f), thumbCenterPaint);
        }

    }


    /**
     * Centre-crops the bitmap to the target's aspect ratio. Example: a 320×180 frame into a
     * 128×100 tile gives target aspect 1.28, less than 1.78, so the visible width is round(180 ×
     * 1.28) = 230 and the source runs from 45 to 275. The Math.max guards prevent division by zero
     * for empty sizes.
     */
    public final void drawCroppedBitmap(Canvas canvas, Bitmap bitmap, RectF target) {
        int bitmapWidth = Math.max(1, bitmap.getWidth());
        int bitmapHeight = Math.max(1, bitmap.getHeight());
        float targetAspect = target.width() / Math.max(1f, target.height());
        float sourceAspect = bitmapWidth / (float) bitmapHeight;
        Rect source;
        if (sourceAspect > targetAspect) {
            int visibleWidth = Math.max(1, Math.round(bitmapHeight * targetAspect));
            int sourceLeft = (bitmapWidth - visibleWidth) / 2;
            source = new Rect(sourceLeft, 0, sourceLeft + visibleWidth, bitmapHeight);
        } else {
            int visibleHeight = Math.max(1, Math.round(bitmapWidth / targetAspect));
            int sourceTop = (bitmapHeight - visibleHeight) / 2;
            source = new Rect(0, sourceTop, bitmapWidth, sourceTop + visibleHeight);
        }
        canvas.drawBitmap(bitmap, source, target, bitmapPaint);
    }

    /**
     * Returns false when the video is shorter than the segment, so touches pass to other views. A
     * down in the bottom 20 dp starts a scrub that owns all later events until up or cancel; any
     * other touch drags the range and may fling.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (durationMs < segmentMs) return false;

        int action = event.getActionMasked();

        // Solo el carril inferior dibuja el handle; el resto del timeline queda libre
        // para scrollear el rango visible.
        if (action == MotionEvent.ACTION_DOWN) {
            float ey = event.getY();
            long maxStartE = getMaxStartMs();
            boolean onTrack = maxStartE > 0L
                    && getWidth() > Math.round(dpToPx(40f))
                    && ey >= getHeight() - dpToPx(20f);
            if (onTrack) {
                // The parent is stopped from intercepting so a scrolling container cannot take
                // over the scrub.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.abortAnimation();
                flinging = false;
                dragging = false;
                recycleVelocityTracker();
                scrubbing = true;
                seekToX(event.getX(), false);
                return true;
            }
        } else if (scrubbing) {
            if (action == MotionEvent.ACTION_MOVE) {
                seekToX(event.getX(), false);
            } else if (action == MotionEvent.ACTION_UP) {
                // Only the final scrub position is a commit; move events notify without one.
                seekToX(event.getX(), true);
                scrubbing = false;
                invalidate();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                scrubbing = false;
                prefetchFrames(true);
                invalidate();
                notifyListener(true);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }

        // El resto del timeline se desliza horizontalmente para exponer más frames.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        int actionFling = event.getActionMasked();
        if (actionFling == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            scroller.abortAnimation();
            flinging = false;
            touchStartX = event.getX();
            scrollStartMs = startMs;
            dragging = true;
            return true;
        } else if (actionFling == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                // Moving the finger right reveals earlier time: a 64 px move right at 0.128 px/ms
                // subtracts 500 ms from the start captured at touch down.
                long timeDiff = Math.round(-(event.getX() - touchStartX) / pixelsPerMs);
                startMs = clampStartMs(scrollStartMs + timeDiff);
                prefetchFrames(false);
                invalidate();
                notifyListener(false);
            }
            return true;
        } else if (actionFling == MotionEvent.ACTION_UP) {
            if (!dragging) {
                recycleVelocityTracker();
                return true;
            }
            // Velocity is in pixels per second, capped at the platform maximum.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            float velocityX = velocityTracker.getXVelocity();
            dragging = false;
            if (Math.abs(velocityX) >= minFlingVelocity) {
                float dtMs = getLongVideoFlingMultiplier();
                // The scroller works with int pixels, so positions in milliseconds are converted
                // and saturated at 0 and Integer.MAX_VALUE.
                double scrollX = (double) startMs * pixelsPerMs;
                int currentScrollX = scrollX <= 0.0 ? 0
                        : scrollX >= 2.147483647E9 ? Integer.MAX_VALUE : (int) Math.round(scrollX);
                double maxScroll = (double) getMaxStartMs() * pixelsPerMs;
                int maxScrollX = maxScroll <= 0.0 ? 0
                        : maxScroll >= 2.147483647E9 ? Integer.MAX_VALUE : (int) Math.round(maxScroll);
                // The velocity is negated because a leftward swipe moves forward in time, scaled
                // by the duration factor and then capped at four times the platform maximum.
                int adjustedVeloX = Math.round(-velocityX * dtMs);

                int maxV = maxFlingVelocity * 4;
                adjustedVeloX = Math.max(-maxV, Math.min(maxV, adjustedVeloX));

                // The fling is bounded to 0..maxScrollX, the pixel equivalent of the allowed start
                // range; computeScroll follows it.
                scroller.fling(currentScrollX, 0, adjustedVeloX, 0, 0, maxScrollX, 0, 0);
                flinging = true;
                postInvalidateOnAnimation();
            } else {
                prefetchFrames(true);
                notifyListener(true);
            }
            recycleVelocityTracker();
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        } else if (actionFling == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            scroller.abortAnimation();
            flinging = false;
            recycleVelocityTracker();
            prefetchFrames(true);
            notifyListener(true);
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return true;
    }

    /**
     * Maps an x coordinate between the 12 dp paddings linearly onto 0..maxStart. Example: width
     * 1000 px at density 2 gives paddings at 24 and 976, so x = 500 yields ratio 0.5 and half the
     * maximum start; x outside the paddings is clamped to the ends.
     */
    public final void seekToX(float x, boolean commit) {
        long maxStart = getMaxStartMs();
        if (maxStart <= 0L) return;
        float padL = dpToPx(12f);
        float padR = getWidth() - dpToPx(12f);
        if (padR <= padL) return;
        float clampedX = Math.max(padL, Math.min(padR, x));
        double ratio = (double) (clampedX - padL) / (double) (padR - padL);
        startMs = clampStartMs(Math.round(maxStart * ratio));
        prefetchFrames(commit);
        invalidate();
        notifyListener(commit);
    }


    /**
     * Last second index a tile may use, rounding up: 10500 ms gives 11, 10000 ms gives 10, no
     * duration gives 0.
     */
    public final int getMaxSecond() {
        if (durationMs <= 0L) return 0;
        return Math.max(0, (int) Math.ceil(durationMs / 1_000.0));
    }

    /**
     * The listener must be an ActionCallback, since the cast throws for any other type; nothing
     * happens unless the activity has editor state and its timeline is ready. The range end uses
     * the editor state's segment length. A commit cancels the pending resume, seeks the player to
     * the preview's trim start if prepared, and starts playback. A non-commit pauses and replaces
     * the pending resume with a new one 65 ms later, so a steady stream of moves keeps pushing the
     * resume back.
     */
    public final void notifyListener(boolean commit) {
        TimelineListener listener = this.listener;
        if (listener != null) {
            long startMs = this.startMs;
            AnimatedStickerEditorV2Activity activity = ((ActionCallback) listener).activity;
            Handler handler = activity.uiHandler;
            EditorState editorState = activity.editorState;
            if (editorState != null && activity.timelineReady) {
                editorState.startMs = startMs;
                long segmentMs = editorState.segmentMs;
                editorState.endMs = startMs + segmentMs;
                activity.previewView.setTrimRange(startMs, segmentMs);
                activity.updateSegmentUi();
                if (commit) {
                    EditorUiTask pendingTask = activity.pendingPreviewTask;
                    if (pendingTask != null) {
                        handler.removeCallbacks(pendingTask);
                        activity.pendingPreviewTask = null;
                    }
                    AnimatedV2PreviewView previewView = activity.previewView;
                    try {
                        MediaPlayer mediaPlayer = previewView.player;
                        if (mediaPlayer != null && previewView.prepared) {
                            mediaPlayer.seekTo((int) previewView.trimStart);
                        }
                    } catch (Throwable ignored) {
                    }
                    activity.startPreviewPlayback();
                    return;
                }
                activity.previewView.pausePlayback();
                EditorUiTask pendingTask = activity.pendingPreviewTask;
                if (pendingTask != null) {
                    handler.removeCallbacks(pendingTask);
                    activity.pendingPreviewTask = null;
                }
                // Reanuda la vista previa cuando el desplazamiento se detiene.
                activity.pendingPreviewTask = new EditorUiTask(activity, 11);
                handler.postDelayed(activity.pendingPreviewTask, 65L);
            }
        }
    }

    /**
     * Failures while releasing are ignored; the field and generation marker are reset either way
     * so the next request opens a fresh retriever.
     */
    public final void releaseRetriever() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
            retriever = null;
        }
        retrieverIndex = -1;
    }

    /**
     * Returns one retriever per generation, opening it lazily on first use and reusing it while
     * the generation is unchanged. Returns null for a stale generation, an empty path, or when
     * opening the source fails, in which case the partly created retriever is released.
     */
    public final MediaMetadataRetriever getFrameRetriever(int expectedGeneration) {
        if (expectedGeneration != generation || videoPath.isEmpty()) {
            return null;
        }
        if (retriever != null && retrieverIndex == expectedGeneration) {
            return retriever;
        }
        releaseRetriever();
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            retrieverIndex = expectedGeneration;
            return retriever;
        } catch (Throwable ignored) {
            releaseRetriever();
            return null;
        }
    }

    /**
     * Incrementing generation first makes tasks created earlier fail to obtain a retriever. Queued
     * tasks are dropped, request records and cached bitmaps cleared, and a final task for position
     * -2 at priority -20000 is queued before shutdown; shutdown still runs tasks already queued
     * but accepts no new ones, so requestFrame and prefetchFrames do nothing afterwards.
     */
    @Override
    public final void onDetachedFromWindow() {
        generation++;
        scroller.abortAnimation();
        recycleVelocityTracker();
        cancelPendingTasks();
        pendingKeys.clear();
        attemptCounts.clear();
        bitmapCache.evictAll();
        if (!executor.isShutdown()) {
            FrameExtractTask poison = new FrameExtractTask(this, -2, generation, -20_000, true, requestCounter.incrementAndGet());
            if (!executor.isShutdown()) {
                try {
                    executor.execute(poison);
                } catch (Throwable ignored) {
                }
            }
            executor.shutdown();
        }
        super.onDetachedFromWindow();
    }
}
