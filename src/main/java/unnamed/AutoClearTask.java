package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.cytenia.peru.ui.DrawView;

import java.util.ArrayDeque;

/**
 * DrawView's tap auto-clear: on a background thread, clears to transparent the region of similar
 * colour joined to the tapped pixel, then hands the result to the view on its main handler unless
 * the view was detached since (its generation changed).
 */
public final class AutoClearTask implements Runnable {

    /** Largest difference per channel (alpha, red, green, blue) from the tapped colour. */
    private static final int TOLERANCE = 40;

    private final DrawView view;
    private final Bitmap bitmap;
    private final int x;
    private final int y;
    private final long generation;

    public AutoClearTask(DrawView view, Bitmap bitmap, int x, int y, long generation) {
        this.view = view;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.generation = generation;
    }

    @Override
    public void run() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel: a 1080x1920 bitmap takes 2,073,600 entries, about 8 MB, and seen adds
        // one flag per pixel.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The tap colour is read once, before anything is cleared, so every test compares against
        // the original colour. x and y must lie inside the bitmap.
        int seed = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        // A pixel is marked when it is queued, so each one enters the queue at most once.
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            // A dissimilar pixel stays as it is and stops the fill in that direction.
            if (!similar(pixels[i], seed)) continue;
            pixels[i] = Color.TRANSPARENT;
            // The index is py * w + px: with w = 100, i = 205 gives px 5 and py 2.
            int px = i % w;
            int py = i / w;
            if (px > 0 && !seen[i - 1]) { seen[i - 1] = true; queue.add(i - 1); }
            if (px < w - 1 && !seen[i + 1]) { seen[i + 1] = true; queue.add(i + 1); }
            if (py > 0 && !seen[i - w]) { seen[i - w] = true; queue.add(i - w); }
            if (py < h - 1 && !seen[i + w]) { seen[i + w] = true; queue.add(i + w); }
        }
        // The fill works on a copy of the pixels, so the source bitmap keeps its content.
        Bitmap result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        view.mainHandler.post(() -> {
            // This check runs on the main thread, so a result is dropped if the view's generation
            // changed while the fill ran.
            if (view.generation != generation) return;
            // DrawView saved the tapped bitmap for undo before starting this task.
            view.setBitmap(result);
            if (view.loadingModal != null) view.loadingModal.setVisibility(View.INVISIBLE);
            if (view.undoButton != null) view.undoButton.setEnabled(true);
            view.post(new TaskRunner(14, view.getContext()));
        });
    }

    /**
     * Each channel may differ by at most 40: a seed red of 200 matches reds 160 to 240.
     */
    private static boolean similar(int a, int b) {
        return Math.abs(Color.alpha(a) - Color.alpha(b)) <= TOLERANCE
                && Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }
}
