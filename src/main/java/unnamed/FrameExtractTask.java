/*
 * Runs on a worker to fetch one thumbnail frame for a timeline view, or to reset the view's frame
 * retriever when position is negative. A frame request is served only while its generation still
 * matches the view's. It reads at the position in seconds, clamped to the video length, and may
 * try a second lookup mode if allowFallback is set. Frames that are too large are scaled down, a
 * failure is counted through recordAttempt and a success clears the count. A frame request's
 * position is removed from pendingKeys whether or not it fails, and any bitmap goes back to the
 * view through a posted DispatchRunnable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.cytenia.peru.editor.animated.v2.AnimatedV2TimelineView;

public final class FrameExtractTask implements Runnable {
    public final boolean allowFallback;
    public final int attempt;
    public final int generation;
    public final int position;
    public final long requestTime;
    public final AnimatedV2TimelineView timelineView;

    public FrameExtractTask(
            AnimatedV2TimelineView timelineView,
            int position, int generation, int attempt,
            boolean allowFallback, long requestTime
    ) {
        this.timelineView = timelineView;
        this.position = position;
        this.generation = generation;
        this.attempt = attempt;
        this.allowFallback = allowFallback;
        this.requestTime = requestTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnimatedV2TimelineView view = this.timelineView;
        int position = this.position;
        // Negative positions are control signals rather than frame requests.
        if (position == -2) {
            view.releaseRetriever();
            return;
        }
        int generation = this.generation;
        // -1 releases the retriever and, if this generation is still current, opens a new one for
        // it at once.
        if (position == -1) {
            view.releaseRetriever();
            if (generation == view.generation) {
                view.getFrameRetriever(generation);
            }
            return;
        }
        Bitmap bitmap = null;
        try {
            // A stale generation or an empty path skips all work: bitmap stays null, so the
            // position is dropped from pendingKeys without recording an attempt.
            if (generation == view.generation && !view.videoPath.isEmpty()) {
                MediaMetadataRetriever frameRetriever = view.getFrameRetriever(generation);
                if (frameRetriever == null) {
                    view.recordAttempt(position);
                } else {
                    // Position is in seconds. For example, position 7 with durationMs 5000 gives
                    // min(7000, 4999) = 4999 ms. A negative position clamps to 0, and a duration
                    // of 0 also gives 0.
                    long clampedMs = Math.min(Math.max(0L, position * 1000L), Math.max(0L, view.durationMs - 1L));
                    // Width is two seconds of timeline width but at least 48 px; secondWidthPx 30
                    // gives 60.
                    int width = Math.max(48, Math.round(view.secondWidthPx * 2.0f));
                    int height = Math.max(64, view.getHeight());
                    // The retriever takes its time in microseconds, so 4999 ms becomes 4999000.
                    long timeUs = clampedMs * 1000L;
                    Bitmap frame = null;
                    try {
                        if (Build.VERSION.SDK_INT >= 27) {
                            frame = FrameRetriever.scaledFrameAtTime(frameRetriever, timeUs, width, height);
                        } else {
                            // The closest sync frame here; the fallback asks for the closest frame.
                            frame = frameRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        }
                    } catch (Throwable ignored) {
                    }
                    // Runs only if the first lookup returned null or threw, because the exceptions
                    // of both lookups are swallowed.
                    if (frame == null && this.allowFallback) {
                        try {
                            frame = Build.VERSION.SDK_INT >= 27
                                    ? FrameRetriever.closestScaledFrameAtTime(frameRetriever, timeUs, width, height)
                                    : frameRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                        } catch (Throwable ignored) {
                        }
                    }
                    if (frame != null) {
                        try {
                            // A frame up to twice the target in each dimension is kept as it is.
                            // For a 60x64 target, 120x128 is kept and 121x128 is scaled.
                            if (frame.getWidth() <= width * 2 && frame.getHeight() <= height * 2) {
                                bitmap = frame;
                            } else {
                                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                                // The original is recycled only when scaling made a new bitmap, so
                                // the bitmap being returned is never freed.
                                if (scaled != frame && !frame.isRecycled()) {
                                    try {
                                        frame.recycle();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                bitmap = scaled;
                            }
                        } catch (Throwable e) {
                            // If scaling throws, the frame is freed and bitmap stays null, which
                            // is counted below as a failed attempt.
                            if (!frame.isRecycled()) {
                                try {
                                    frame.recycle();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    if (bitmap == null) {
                        view.recordAttempt(position);
                    } else {
                        // On success the retry count for this position is reset.
                        view.attemptCounts.remove(Integer.valueOf(position));
                    }
                }
            }
        } catch (Throwable e) {
            // An unexpected failure still records an attempt, and the finally block clears the
            // pending key even if recording throws.
            try {
                view.recordAttempt(position);
            } finally {
                view.pendingKeys.remove(position);
            }
            // bitmap can be non-null here only if the failure came after it was set, for example
            // in attemptCounts.remove.
            if (bitmap != null) {
                view.post(new DispatchRunnable(6, this, bitmap));
            }
            return;
        }
        view.pendingKeys.remove(position);
        if (bitmap != null) {
            // View.post delivers the bitmap on the view's UI thread through DispatchRunnable kind
            // 6.
            view.post(new DispatchRunnable(6, this, bitmap));
        }
    }
}
