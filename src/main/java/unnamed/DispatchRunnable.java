package unnamed;

import android.graphics.Bitmap;

/** Kind 6: a thumbnail extracted off the main thread goes into the timeline's cache, unless the video changed since. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final FrameExtractTask task;
    public final Bitmap bitmap;

    public DispatchRunnable(int kind, FrameExtractTask task, Bitmap bitmap) {
        this.kind = kind;
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A changed generation means the timeline moved to another video after extraction began,
        // so the stale frame is not cached.
        if (task.generation != task.timelineView.generation) return;
        task.timelineView.bitmapCache.put(task.position, bitmap);
        task.timelineView.invalidate();
    }
}
