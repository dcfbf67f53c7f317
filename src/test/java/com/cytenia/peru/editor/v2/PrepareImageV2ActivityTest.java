/*
 * Robolectric tests that drive PrepareImageV2Activity through its buttons and touch events on a
 * small drawn image, then check pixels of imageView.resultBitmap, undo and redo state, the
 * returned PNG and a resumed draft. image() draws the fixture and png() writes it to the cache
 * directory, and open() starts the activity on that file. start() sets up the activity and then
 * drains the main looper, so posted loading work has run before a test reads the view. drag() and
 * twoFingers() build touch events: drag() maps image pixels to view coordinates through the view's
 * imageMatrix, while twoFingers() takes raw view coordinates.
 */
package com.cytenia.peru.editor.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdLoaderHelper;
import unnamed.EditorDraftStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PrepareImageV2ActivityTest {

    private static final int RED = Color.RED;
    private static final int GREEN = Color.GREEN;

    /** 40x30: white background (the corner colour), a red subject at x 10-29, y 8-21, a green mark at x 36-38, y 1-3. */
    private static Bitmap image() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(RED);
        // drawRect's right and bottom edges are exclusive, which is why (10, 8, 30, 22) covers x
        // 10-29 and y 8-21.
        canvas.drawRect(10, 8, 30, 22, paint);
        paint.setColor(GREEN);
        canvas.drawRect(36, 1, 39, 4, paint);
        return bitmap;
    }

    private static File png() throws Exception {
        // The same fixed name is used on every call, so each call overwrites the previous file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and the quality argument is ignored for it, so the decoded pixels
            // match exactly, which the exact colour assertions rely on.
            image().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static ActivityController<PrepareImageV2Activity> start(Intent intent) {
        ActivityController<PrepareImageV2Activity> controller =
                Robolectric.buildActivity(PrepareImageV2Activity.class, intent).setup();
        idle();
        return controller;
    }

    private static PrepareImageV2Activity open() throws Exception {
        // Passing a file path in this extra means no picker is launched, unlike a start with a
        // bare intent.
        return start(intent().putExtra("v2_prepare_input_path", png().getAbsolutePath())).get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PrepareImageV2Activity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the image along the points given in image pixels: down, moves, up. */
    private static void drag(V2PrepareImageView view, float... imagePoints) {
        // mapPoints works in place, so the array is cloned and the caller's image coordinates stay
        // untouched.
        float[] p = imagePoints.clone();
        view.imageMatrix.mapPoints(p);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < p.length; i += 2) {
            // The first point pair becomes ACTION_DOWN and every later pair an ACTION_MOVE, with
            // event times increasing from the down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, p[i], p[i + 1], 0));
        }
        // The stroke ends with ACTION_UP at the last pair; at least one point pair must be given,
        // or the index p.length - 2 is negative.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + p.length, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1], 0));
    }

    private static MotionEvent twoFingers(long down, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The first pointer keeps the default id 0, so the two fingers carry ids 0 and 1.
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // Both pointers share one event with pointer count 2, scale 1 in both axes and zero meta,
        // button, device, edge, source and flag values.
        return MotionEvent.obtain(down, down, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void erasingAStrokeClearsThosePixelsAndRestoreBringsThemBack() throws Exception {
        PrepareImageV2Activity activity = open();
        activity.eraseButton.performClick();
        assertEquals(View.VISIBLE, activity.brushPanel.getVisibility());
        // The bar's progress is not the brush size itself: progress 2 displays as 10.
        activity.brushSizeBar.setProgress(2);
        assertEquals("10", activity.brushValue.getText().toString());

        // A second finger during a stroke starts a pinch and cancels the stroke with its undo step.
        float[] p = {20, 15};
        activity.imageView.imageMatrix.mapPoints(p);
        long down = SystemClock.uptimeMillis();
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // The pointer index 1 is packed into the upper bits of the action, so this reports the
        // second finger going down 40 view pixels to the right of the first.
        activity.imageView.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), p[0], p[1], p[0] + 40, p[1]));
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, p[0], p[1], 0));
        assertEquals(RED, activity.imageView.resultBitmap.getPixel(20, 15));
        // The cancelled stroke left the pixel red and pushed no undo step, so undo stays disabled.
        assertFalse(activity.undoButton.isEnabled());

        // A horizontal stroke along y 15 from x 5 to x 35, crossing the red subject and the white
        // on both sides.
        drag(activity.imageView, 5, 15, 35, 15);
        Bitmap result = activity.imageView.resultBitmap;
        assertEquals(0, Color.alpha(result.getPixel(20, 15)));
        // Here the erased band reaches y 19, four pixels below the stroke, but not y 21, six
        // pixels below.
        assertEquals(0, Color.alpha(result.getPixel(20, 19)));
        assertEquals(RED, result.getPixel(20, 21));
        assertEquals(Color.WHITE, result.getPixel(20, 25));

        activity.restoreButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RED, activity.imageView.resultBitmap.getPixel(20, 15));
        assertEquals(RED, activity.imageView.resultBitmap.getPixel(20, 19));
        // Restore brings back the white background erased at x 5 as well as the red subject.
        assertEquals(Color.WHITE, activity.imageView.resultBitmap.getPixel(5, 15));
    }

    @Test
    public void aLassoApplyKeepsOnlyTheInside() throws Exception {
        PrepareImageV2Activity activity = open();
        activity.cutButton.performClick();
        assertEquals(activity.getString(R.string.v2_prepare_lasso_hint), activity.lassoHint.getText().toString());

        // The lasso runs through the corners (8,6), (32,6), (32,24) and (8,24), enclosing the red
        // subject with a white margin and leaving out the green mark.
        drag(activity.imageView, 8, 6, 32, 6, 32, 24, 8, 24);
        assertEquals(View.VISIBLE, activity.lassoActions.getVisibility());
        assertEquals(activity.getString(R.string.v2_prepare_lasso_marked), activity.lassoHint.getText().toString());
        activity.findViewById(R.id.v2_prepare_lasso_apply).performClick();

        Bitmap result = activity.imageView.resultBitmap;
        assertEquals(RED, result.getPixel(15, 15));
        // (9, 20) is inside the lasso but outside the red subject and stays white, so everything
        // inside is kept, not only the subject.
        assertEquals(Color.WHITE, result.getPixel(9, 20));
        // Points to the left of, below and outside the lasso, including the green mark, all become
        // fully transparent.
        assertEquals(0, Color.alpha(result.getPixel(4, 15)));
        assertEquals(0, Color.alpha(result.getPixel(20, 27)));
        assertEquals(0, Color.alpha(result.getPixel(37, 2)));
        assertEquals(View.GONE, activity.lassoActions.getVisibility());
        assertEquals(0, activity.imageView.getMode());
    }

    @Test
    public void rotateTurnsTheImageAQuarterClockwise() throws Exception {
        PrepareImageV2Activity activity = open();
        activity.findViewById(R.id.v2_prepare_rotate).performClick();

        Bitmap result = activity.imageView.resultBitmap;
        assertEquals(30, result.getWidth());
        assertEquals(40, result.getHeight());
        // (x, y) goes to (29 - y, x): the green mark at (37, 2) lands at (27, 37).
        assertEquals(GREEN, result.getPixel(27, 37));
        // One rotation is counted as one step.
        assertEquals(1, activity.imageView.getRotationSteps());
    }

    @Test
    public void undoBringsBackThePreviousImageAndRedoReappliesIt() throws Exception {
        PrepareImageV2Activity activity = open();
        // A freshly loaded image has no undo history.
        assertFalse(activity.undoButton.isEnabled());
        activity.findViewById(R.id.v2_prepare_rotate).performClick();
        assertTrue(activity.undoButton.isEnabled());

        activity.undoButton.performClick();
        assertEquals(40, activity.imageView.resultBitmap.getWidth());
        assertEquals(GREEN, activity.imageView.resultBitmap.getPixel(37, 2));
        assertEquals(0, activity.imageView.getRotationSteps());
        assertTrue(activity.redoButton.isEnabled());

        activity.redoButton.performClick();
        assertEquals(30, activity.imageView.resultBitmap.getWidth());
        assertEquals(GREEN, activity.imageView.resultBitmap.getPixel(27, 37));
        assertEquals(1, activity.imageView.getRotationSteps());
        // Redoing the only undone step leaves nothing to redo.
        assertFalse(activity.redoButton.isEnabled());
    }

    @Test
    public void removingTheBackgroundClearsTheCornerColourAndKeepsTheSubject() throws Exception {
        PrepareImageV2Activity activity = open();
        activity.findViewById(R.id.v2_prepare_ai).performClick();
        // The result is checked only after idle(), once the work queued by the button has run.
        idle();

        Bitmap result = activity.imageView.resultBitmap;
        assertEquals(40, result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        // White is the corner colour, so both the corner and the white at (5, 15) are cleared,
        // while the non-white red subject and green mark keep their colours.
        assertEquals(0, Color.alpha(result.getPixel(5, 15)));
        assertEquals(RED, result.getPixel(20, 15));
        assertEquals(GREEN, result.getPixel(37, 2));
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        activity.undoButton.performClick();
        assertEquals(Color.WHITE, activity.imageView.resultBitmap.getPixel(5, 15));
    }

    @Test
    public void aFailedBackgroundRemovalEndsLoadingWithAMessageAndKeepsTheImage() throws Exception {
        PrepareImageV2Activity activity = open();
        // The failure path is driven directly: loading is switched on, then AdLoaderHelper's
        // onFailure is called with an exception, with no background removal actually run.
        activity.setLoading(true);
        new AdLoaderHelper(activity, false, image(), 19).onFailure(new IllegalStateException("no model"));

        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(activity.getString(R.string.v2_prepare_remove_background_error), ShadowToast.getTextOfLatestToast());
        // The white background is still there, so a failure leaves the image as it was.
        assertEquals(Color.WHITE, activity.imageView.resultBitmap.getPixel(5, 15));
    }

    @Test
    public void continueReturnsAPngOfTheEditedImage() throws Exception {
        PrepareImageV2Activity activity = open();
        activity.findViewById(R.id.v2_prepare_rotate).performClick();
        activity.findViewById(R.id.v2_prepare_continue).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("v2_prepare_result_path");
        // The saved file decodes to the rotated 30-wide image with the moved green mark, so the
        // result is the edited bitmap.
        assertTrue(path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(30, saved.getWidth());
        assertEquals(GREEN, saved.getPixel(27, 37));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoImageThePickerOpensAndCancellingItLeavesTheScreen() {
        // Without an input path extra the activity starts a picker for any image type.
        PrepareImageV2Activity activity = start(intent()).get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A cancelled pick with no data finishes the activity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedImageIsLoaded() throws Exception {
        PrepareImageV2Activity activity = start(intent()).get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picked image comes back as a file URI in the result data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        idle();

        assertEquals(40, activity.imageView.resultBitmap.getWidth());
        assertEquals(RED, activity.imageView.resultBitmap.getPixel(20, 15));
    }

    @Test
    public void aDraftLeftByPauseIsOfferedBackOnResume() throws Exception {
        ActivityController<PrepareImageV2Activity> first =
                start(intent().putExtra("v2_prepare_input_path", png().getAbsolutePath()));
        first.get().findViewById(R.id.v2_prepare_rotate).performClick();
        // Pausing queues a draft save; waiting on an empty task submitted to the draft store's
        // executor happens before the second launch reads the draft.
        first.pause();
        EditorDraftStore.executor.submit(() -> { }).get();

        // This launch has only the resume flag and no input path.
        PrepareImageV2Activity resumed = start(intent().putExtra("v2_resume_editor_draft", true)).get();
        assertNull(shadowOf(resumed).getNextStartedActivityForResult());
        assertEquals(30, resumed.imageView.resultBitmap.getWidth());
        assertEquals(GREEN, resumed.imageView.resultBitmap.getPixel(27, 37));
        assertEquals(1, resumed.imageView.getRotationSteps());
        // The draft carries the unrotated 40-wide original separately from the rotated result.
        assertEquals(40, resumed.imageView.originalBitmap.getWidth());
    }

    @Test
    public void thePreviewBackgroundCyclesThroughFourChoices() throws Exception {
        PrepareImageV2Activity activity = open();
        // The labels are in click order: each click moves to the next choice and shows its label,
        // starting at white and ending at checker.
        int[] labels = {R.string.v2_prepare_view_white, R.string.v2_prepare_view_black,
                R.string.v2_prepare_view_red, R.string.v2_prepare_view_checker};
        for (int label : labels) {
            activity.contrastButton.performClick();
            assertEquals(activity.getString(label), activity.contrastButton.getText().toString());
        }
    }

    @Test
    public void dragMovesTheImageAndPinchZoomStopsAtEightTimesTheFit() throws Exception {
        PrepareImageV2Activity activity = open();
        V2PrepareImageView view = activity.imageView;
        float[] before = new float[9];
        view.imageMatrix.getValues(before);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A one-finger move of (30, 20) view pixels shifts the matrix's x and y translation
        // (entries 2 and 5) by exactly that amount.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 130, 120, 0));
        float[] after = new float[9];
        view.imageMatrix.getValues(after);
        assertEquals(before[2] + 30, after[2], 0.01f);
        assertEquals(before[5] + 20, after[5], 0.01f);

        view.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 170, 300, 190, 300));
        // The fingers spread from 20 to 360 pixels apart, an 18-times pinch, but the scale ends
        // capped at eight times view.zoomScale.
        view.dispatchTouchEvent(twoFingers(down, MotionEvent.ACTION_MOVE, 0, 300, 360, 300));
        assertEquals(view.zoomScale * 8f, V2PrepareImageView.getMatrixScale(view.imageMatrix), 0.001f);
    }
}
