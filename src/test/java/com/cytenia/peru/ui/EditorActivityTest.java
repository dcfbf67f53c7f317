/*
 * Exercises the cutout editor on a 100x100 opaque red PNG with a 20x20 blue square in the middle,
 * written to the cache folder and passed by path. Tests pick a tool, dispatch synthetic touch
 * paths on the DrawView canvas, then read alpha and colour from the preview, the canvas bitmap or
 * the PNG returned by the done button. Canvas coordinates are used directly as pixel positions in
 * those bitmaps.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cytenia.peru.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /** Opens the editor for a 100x100 opaque red image with a blue square in its middle. */
    private static EditorActivity open() throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // Pixels 40 to 59 on both axes form the blue square.
        for (int x = 40; x < 60; x++) for (int y = 40; y < 60; y++) image.setPixel(x, y, Color.BLUE);
        // PNG is lossless, so the quality of 100 has no effect and colours can be compared
        // exactly.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("uri", file.getAbsolutePath()))
                .setup().visible().get();
        idle();
        assertTrue(activity.canvasView.getWidth() > 0);
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger through the points (x, y pairs) on the canvas, a touch every few pixels. */
    private static void drag(View view, float... points) {
        List<float[]> path = new ArrayList<>();
        // Each pair of consecutive points becomes 20 evenly spaced samples, leaving out the
        // segment's end so it is not repeated as the next start.
        for (int i = 0; i + 3 < points.length; i += 2) {
            for (int s = 0; s < 20; s++) {
                path.add(new float[]{points[i] + (points[i + 2] - points[i]) * s / 20, points[i + 1] + (points[i + 3] - points[i + 1]) * s / 20});
            }
        }
        // The last point is added once at the end, so two points give 21 samples.
        path.add(new float[]{points[points.length - 2], points[points.length - 1]});
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.size(); i++) {
            // The first sample is DOWN, the last UP and the rest MOVE; event times rise by 1 ms
            // from the same down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, path.get(i)[0], path.get(i)[1], 0));
        }
        idle();
    }

    private static int alpha(Bitmap bitmap, float x, float y) {
        // Coordinates are truncated to whole pixels; a point outside the bitmap makes getPixel
        // throw.
        return Color.alpha(bitmap.getPixel((int) x, (int) y));
    }

    /** Saves with the done button and reads the PNG the editor returns. */
    private static Bitmap result(EditorActivity activity) throws Exception {
        // The done button must finish with RESULT_OK and put the saved file's path under
        // CUTOUT_EXTRA_RESULT.
        activity.findViewById(R.id.editor_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(EditorActivity.CUTOUT_EXTRA_RESULT);
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void anEraseStrokeLeavesTransparentPixelsInTheReturnedPng() throws Exception {
        EditorActivity activity = open();
        DrawView canvas = activity.canvasView;
        float w = canvas.getWidth();
        float cy = canvas.getHeight() / 2f;
        activity.findViewById(R.id.editor_erase).performClick();
        // A horizontal stroke along the middle row from 10% to 90% of the width.
        drag(canvas, w * 0.1f, cy, w * 0.9f, cy);

        Bitmap preview = ((BitmapDrawable) activity.preview.getDrawable()).getBitmap();
        // Erased pixels are already transparent in the preview, before any save.
        assertEquals(0, alpha(preview, w / 2, cy));
        Bitmap saved = result(activity);
        assertEquals(0, alpha(saved, w / 2, cy));
        assertEquals(0, alpha(saved, w * 0.2f, cy));
        // 40 px below the stroke stays opaque and 40 px above at 20% keeps the original red, so
        // only the line is erased.
        assertEquals(255, alpha(saved, w / 2, cy + 40));
        assertEquals(Color.RED, saved.getPixel((int) (w * 0.2f), (int) (cy - 40)));
    }

    @Test
    public void aLassoKeepsOnlyItsInside() throws Exception {
        EditorActivity activity = open();
        DrawView canvas = activity.canvasView;
        float w = canvas.getWidth();
        float cx = w / 2;
        float cy = canvas.getHeight() / 2f;
        float r = w / 4;
        activity.findViewById(R.id.editor_lasso).performClick();
        // Traces a square of side 2r round the centre and closes it by coming back to its first
        // corner.
        drag(canvas, cx - r, cy - r, cx + r, cy - r, cx + r, cy + r, cx - r, cy + r, cx - r, cy - r);
        // A finished lasso activates the keep button.
        assertTrue(activity.findViewById(R.id.editor_keep).isActivated());
        activity.findViewById(R.id.editor_keep).performClick();

        Bitmap saved = result(activity);
        // Inside the lasso the blue centre and the red at half the radius remain; points 1.5r out
        // to the left and below are cleared.
        assertEquals(Color.BLUE, saved.getPixel((int) cx, (int) cy));
        assertEquals(Color.RED, saved.getPixel((int) (cx - r / 2), (int) (cy + r / 2)));
        assertEquals(0, alpha(saved, cx - r * 1.5f, cy));
        assertEquals(0, alpha(saved, cx, cy + r * 1.5f));
    }

    @Test
    public void aTapAutoClearsTheColourAroundIt() throws Exception {
        EditorActivity activity = open();
        DrawView canvas = activity.canvasView;
        float w = canvas.getWidth();
        float cy = canvas.getHeight() / 2f;
        activity.findViewById(R.id.editor_auto_clear).performClick();
        // Start and end at the same point make a tap: 21 touches at 10% of the width on the middle
        // row.
        drag(canvas, w * 0.1f, cy, w * 0.1f, cy);
        // Waits on an empty task sent to the canvas executor, then idles so whatever it posted
        // back to the main thread runs.
        canvas.executor.submit(() -> { }).get();
        idle();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.editor_loading).getVisibility());
        Bitmap saved = result(activity);
        assertEquals(0, alpha(saved, w * 0.1f, cy));
        // The red area is cleared even near the bottom-right corner, while the blue square stays.
        assertEquals(0, alpha(saved, w * 0.9f, cy + w * 0.4f));
        assertEquals(Color.BLUE, saved.getPixel((int) (w / 2), (int) cy));
    }

    @Test
    public void undoAndRedoStepThroughLassoAndStrokes() throws Exception {
        EditorActivity activity = open();
        DrawView canvas = activity.canvasView;
        float w = canvas.getWidth();
        float cy = canvas.getHeight() / 2f;
        float r = w / 4;
        activity.findViewById(R.id.editor_erase).performClick();
        drag(canvas, w * 0.1f, cy, w * 0.9f, cy);
        activity.findViewById(R.id.editor_lasso).performClick();
        // This lasso is left open, with no return to its first corner.
        drag(canvas, w / 2 - r, cy - r, w / 2 + r, cy - r, w / 2 + r, cy + r, w / 2 - r, cy + r);
        View undo = activity.findViewById(R.id.editor_undo);
        View redo = activity.findViewById(R.id.editor_redo);

        undo.performClick();
        // The first undo removes the pending lasso path before touching any bitmap step.
        assertFalse(canvas.hasPath);
        redo.performClick();
        assertTrue(canvas.hasPath);
        activity.findViewById(R.id.editor_keep).performClick();
        // Keep applies the lasso: a point above the stroke and outside the square is cleared.
        assertEquals(0, alpha(canvas.getCurrentBitmap(), w * 0.1f, cy - 40));

        undo.performClick();
        // Undoing the crop brings back the outer pixel, while the stroke still shows at the
        // centre.
        assertEquals(255, alpha(canvas.getCurrentBitmap(), w * 0.1f, cy - 40));
        assertEquals(0, alpha(canvas.getCurrentBitmap(), w / 2, cy));
        undo.performClick();
        assertEquals(255, alpha(canvas.getCurrentBitmap(), w / 2, cy));
        // Two undos reach the start of the history, so undo is disabled.
        assertFalse(undo.isEnabled());
        redo.performClick();
        assertEquals(0, alpha(canvas.getCurrentBitmap(), w / 2, cy));
        redo.performClick();
        assertEquals(0, alpha(canvas.getCurrentBitmap(), w * 0.1f, cy - 40));
        // Once every undone step is replayed, redo is disabled.
        assertFalse(redo.isEnabled());

        // A crop applied after an undo drops the undone step: undo then redo reaches only the crop.
        undo.performClick();
        drag(canvas, w / 2 - r, cy - r, w / 2 + r, cy - r, w / 2 + r, cy + r, w / 2 - r, cy + r);
        activity.findViewById(R.id.editor_keep).performClick();
        undo.performClick();
        redo.performClick();
        assertFalse(redo.isEnabled());
    }
}
