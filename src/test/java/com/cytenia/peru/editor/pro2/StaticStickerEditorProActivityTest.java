/*
 * Robolectric tests that drive the layer sticker editor through its own widgets and check the
 * scene model, the undo and redo stacks, the draft store and a 512x512 render of the scene. The
 * helpers click tool buttons and labelled views, send touch sequences in scene or screen
 * coordinates, and answer picker results. The production-mode tests also run the pack screen, pass
 * started intents and results between the two activities, and read the "pending" flag in the
 * pro2_production_bridge preferences. Any step that hands work to the editor's worker must be
 * followed by settle before its effects are checked.
 */
package com.cytenia.peru.editor.pro2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.UploadActivity;

import java.io.ByteArrayOutputStream;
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

import unnamed.BaseImageLayer;
import unnamed.CropView;
import unnamed.EmojiLayer;
import unnamed.IconButton2;
import unnamed.Layer;
import unnamed.PackStorage;
import unnamed.TextLayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StaticStickerEditorProActivityTest {

    /** Lets the editor's worker finish what it was given, then runs what it posted to the UI. */
    static void settle(StaticStickerEditorProActivity editor) throws Exception {
        // Three rounds cover a worker task that posts to the UI, whose UI step hands more work to
        // the worker, and so on, up to that depth. Each round blocks on an empty task's get()
        // until that task has run. It then idles the main looper so whatever the worker posted
        // runs before the next round.
        for (int i = 0; i < 3; i++) {
            editor.worker.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static StaticStickerEditorProActivity open() {
        return Robolectric.buildActivity(StaticStickerEditorProActivity.class).setup().get();
    }

    /** The scene as exported: 512x512. */
    static Bitmap render(StaticStickerEditorProActivity editor) {
        // The size matches the exported PNG, which the export test checks at 512 by 512. All pixel
        // positions in these tests are in this space.
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        editor.sceneView.drawScene(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether any pixel of the square (x, y, half-size r) in the output is not transparent. */
    static boolean inked(Bitmap bitmap, int x, int y, int r) {
        // The square is 2r+1 pixels wide with no bounds check, so x±r and y±r must stay inside
        // 0..511, or getPixel throws. For example, (256, 256, 200) scans 56..456 on both axes.
        for (int i = x - r; i <= x + r; i++) {
            for (int j = y - r; j <= y + r; j++) {
                if (Color.alpha(bitmap.getPixel(i, j)) > 0) return true;
            }
        }
        return false;
    }

    static View findText(View view, String text) {
        // The search is depth-first and the first match wins. contentEquals lets styled text match
        // a plain String. With an empty string it returns the first TextView that has no text,
        // which is how addText reaches the dialog's input field.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(StaticStickerEditorProActivity editor, int label) {
        // Throws NullPointerException if no view carries the label. The idle afterwards runs
        // anything the click handler posted.
        findText(editor.getWindow().getDecorView(), editor.getString(label)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-finger drag on the canvas from one scene point to another. */
    static void drag(StaticStickerEditorProActivity editor, float fromX, float fromY, float toX, float toY) {
        unnamed.SceneEditorView view = editor.sceneView;
        long now = SystemClock.uptimeMillis();
        // The drag is a down at the start, a move to the midpoint, a move to the end and then an
        // up. Each scene point becomes a screen point as offset + point × zoom; with offset 10 and
        // zoom 0.5, scene y 110 lands at screen y 65.
        float[][] points = {{fromX, fromY}, {(fromX + toX) / 2, (fromY + toY) / 2}, {toX, toY}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i],
                    view.offsetX + points[i][0] * view.zoom, view.offsetY + points[i][1] * view.zoom, 0);
            view.dispatchTouchEvent(event);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP,
                view.offsetX + toX * view.zoom, view.offsetY + toY * view.zoom, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addText(StaticStickerEditorProActivity editor, String text) {
        // The text tool opens a dialog. Its input field is the view with empty text, and the done
        // label commits the layer.
        editor.textTool.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findText(dialog.getWindow().getDecorView(), "")).setText(text);
        findText(dialog.getWindow().getDecorView(), editor.getString(R.string.pro2_text_done)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addEmoji(StaticStickerEditorProActivity editor, String emoji) {
        editor.emojiTool.performClick();
        // The emoji is picked from the bottom sheet by its visible character.
        findText(editor.sheetContainer, emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textAndEmojiLayersRenderAndAMovedLayerMovesInTheOutput() {
        StaticStickerEditorProActivity editor = open();
        // A fresh editor renders nothing in the 400-pixel square around the centre.
        assertFalse(inked(render(editor), 256, 256, 200));
        addText(editor, "HELLO");
        TextLayer text = (TextLayer) editor.currentScene.layers.get(0);
        assertEquals("HELLO", text.text);
        Bitmap withText = render(editor);
        // The new text sits at the centre (256, 256) and leaves nothing near y 120.
        assertTrue(inked(withText, 256, 256, 20));
        assertFalse(inked(withText, 256, 120, 20));
        addEmoji(editor, "\uD83D\uDE00");
        assertTrue(editor.currentScene.layers.get(1) instanceof EmojiLayer);
        assertTrue(inked(render(editor), 256, 256, 5));

        // Text and emoji both sit at the centre. The drag starts there and moves the emoji, the
        // later layer at index 1, as the next assertion shows.
        drag(editor, 256, 256, 256, 110);
        Layer emoji = editor.currentScene.layers.get(1);
        assertEquals(110f, emoji.y, 1f);
        Bitmap moved = render(editor);
        assertTrue(inked(moved, 256, 120, 20));
        // The stack holds the starting scene plus one entry for each of the text, the emoji and
        // the move: 1 + 3 = 4.
        assertEquals(4, editor.undoStack.size());
    }

    /** 64x32: the left half red, the right half blue, on white corners' colour nowhere. */
    static Uri twoColourPng() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 32, 32, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(32, 0, 64, 32, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The image panel's add button, then the picker answers with the image. */
    static void addPrimaryImage(StaticStickerEditorProActivity editor, Uri image) throws Exception {
        editor.imageTool.performClick();
        click(editor, R.string.pro2_image_add);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        settle(editor);
    }

    @Test
    public void undoRestoresThePreviousSceneAndRedoReappliesIt() {
        StaticStickerEditorProActivity editor = open();
        addText(editor, "HELLO");
        addEmoji(editor, "\uD83D\uDE00");
        Bitmap beforeMove = render(editor);
        drag(editor, 256, 256, 256, 110);
        Bitmap afterMove = render(editor);
        assertFalse(afterMove.sameAs(beforeMove));

        // The first undo puts the emoji back at 256. The second removes the emoji and leaves only
        // the text. Two redos add the emoji back and then move it to 110 again, after which redo
        // is disabled.
        editor.undoButton.performClick();
        assertEquals(256f, editor.currentScene.layers.get(1).y, 0.5f);
        assertTrue(render(editor).sameAs(beforeMove));
        editor.undoButton.performClick();
        assertEquals(1, editor.currentScene.layers.size());
        editor.redoButton.performClick();
        editor.redoButton.performClick();
        assertEquals(110f, editor.currentScene.layers.get(1).y, 1f);
        assertTrue(render(editor).sameAs(afterMove));
        assertFalse(editor.redoButton.isEnabled());

        // A new edit after an undo drops the redo branch.
        editor.undoButton.performClick();
        // One undo followed by a new text layer must empty the redo stack.
        addText(editor, "NEW");
        assertTrue(editor.redoStack.isEmpty());

        // The redo arrow is the undo arrow mirrored left to right.
        Bitmap undoIcon = Bitmap.createBitmap(editor.undoButton.getWidth(), editor.undoButton.getHeight(), Bitmap.Config.ARGB_8888);
        editor.undoButton.draw(new Canvas(undoIcon));
        Bitmap redoIcon = Bitmap.createBitmap(undoIcon.getWidth(), undoIcon.getHeight(), Bitmap.Config.ARGB_8888);
        editor.redoButton.draw(new Canvas(redoIcon));
        // Only alpha is compared. A pixel counts as differing when the mirrored undo alpha and the
        // redo alpha are more than 128 apart, about half of 255, which tolerates anti-aliased
        // edges. Fewer than 10 such pixels pass.
        int differing = 0;
        for (int x = 0; x < undoIcon.getWidth(); x++) {
            for (int y = 0; y < undoIcon.getHeight(); y++) {
                int mirrored = Color.alpha(undoIcon.getPixel(undoIcon.getWidth() - 1 - x, y));
                if (Math.abs(mirrored - Color.alpha(redoIcon.getPixel(x, y))) > 128) differing++;
            }
        }
        assertTrue(differing + " pixels differ", differing < 10);
    }

    @Test
    public void flipRotateAndOpacityChangeThePrimaryImage() throws Exception {
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, twoColourPng());
        BaseImageLayer image = editor.currentScene.getBaseImageLayer();
        assertTrue(image.primary);
        Bitmap out = render(editor);
        // The sample points lie 106 pixels left and right of the centre, one inside each half of
        // the 64x32 image: red on the left, blue on the right.
        assertEquals(Color.RED, out.getPixel(150, 256));
        assertEquals(Color.BLUE, out.getPixel(362, 256));

        editor.imageTool.performClick();
        click(editor, R.string.pro2_image_flip_h);
        out = render(editor);
        // The horizontal flip swaps the two halves at the same points.
        assertEquals(Color.BLUE, out.getPixel(150, 256));
        assertEquals(Color.RED, out.getPixel(362, 256));

        click(editor, R.string.pro2_image_rotate_90);
        out = render(editor);
        // After the quarter turn the left half ends up on top, so red sits above the centre and
        // blue below it.
        assertEquals(Color.RED, out.getPixel(256, 150));
        assertEquals(Color.BLUE, out.getPixel(256, 362));
        // The image was twice as wide as it is tall. Turned upright it is narrower, so x 130 (126
        // pixels left of the centre) falls outside it and stays transparent.
        assertEquals(0, Color.alpha(out.getPixel(130, 256)));

        // The first SeekBar in the image sheet is the opacity bar. Progress 50 maps to opacity
        // 0.5, and alpha 0.5 × 255 ≈ 128 is checked to within 2.
        android.widget.SeekBar opacity = find(editor.sheetContainer, android.widget.SeekBar.class);
        opacity.setProgress(50);
        assertEquals(0.5f, image.opacity, 0.001f);
        // Changing the opacity must leave the scale at 1.
        assertEquals(1f, image.scale, 0f);
        assertEquals(128, Color.alpha(render(editor).getPixel(256, 150)), 2);
        assertEquals(4, editor.undoStack.size());
    }

    static <T extends View> T find(View view, Class<T> type) {
        // The root itself is checked first, then its children depth-first. The first view of the
        // type is returned, or null if there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void hidingALayerInTheLayersPanelRemovesItFromTheOutput() {
        StaticStickerEditorProActivity editor = open();
        addText(editor, "HELLO");
        assertTrue(inked(render(editor), 256, 256, 20));
        editor.layersTool.performClick();
        // The same button toggles: its label changes from the visible to the hidden text, and
        // clicking the hidden label shows the layer again.
        click(editor, R.string.pro2_layer_visible_short);
        assertFalse(editor.currentScene.layers.get(0).visible);
        assertFalse(inked(render(editor), 256, 256, 200));
        assertNotNull(findText(editor.sheetContainer, editor.getString(R.string.pro2_layer_hidden_short)));
        click(editor, R.string.pro2_layer_hidden_short);
        assertTrue(inked(render(editor), 256, 256, 20));
    }

    @Test
    public void exportWritesA512PngOfTheSceneToTheGallery() throws Exception {
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, twoColourPng());
        addText(editor, "HELLO");
        ContentResolver resolver = editor.getContentResolver();
        // The first insert gets id 1.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering a stream on the gallery URI that the export's insert produces collects the
        // PNG bytes the export writes.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);

        // The IconButton2 with icon 8 is the button these tests press to export; icon 9 is used to
        // leave a production edit.
        find(editor.getWindow().getDecorView(), IconButton2.class, 8).performClick();
        settle(editor);

        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString("mime_type"));
        assertEquals("Pictures/StickersPeruPro2", values.getAsString("relative_path"));
        Bitmap png = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(512, png.getWidth());
        assertEquals(512, png.getHeight());
        Bitmap scene = render(editor);
        // The four points cover the red half, the blue half, the centre text and a corner, and
        // each must match the on-screen render exactly.
        for (int[] p : new int[][] {{150, 200}, {362, 200}, {256, 256}, {10, 10}}) {
            assertEquals(scene.getPixel(p[0], p[1]), png.getPixel(p[0], p[1]));
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("StickersPeruPro2/sticker_pro2_"));
        // After the export completes, the active request id is back at 0.
        assertEquals(0L, editor.activeRequestId);
    }

    @Test
    public void aDraftSavedOnPauseComesBackThroughContinue() throws Exception {
        ActivityController<StaticStickerEditorProActivity> first = Robolectric.buildActivity(StaticStickerEditorProActivity.class).setup();
        StaticStickerEditorProActivity editor = first.get();
        addPrimaryImage(editor, twoColourPng());
        addText(editor, "DRAFT");
        drag(editor, 256, 256, 256, 400);
        Bitmap before = render(editor);
        // Pausing hands the draft save to the worker, so settle must run before the draft is
        // checked.
        first.pause();
        settle(editor);
        assertTrue(PackStorage.hasDraft(editor));
        first.stop().destroy();

        StaticStickerEditorProActivity again = open();
        // A new editor starts with an empty scene and asks whether to continue the draft. The
        // positive button continues it.
        assertTrue(again.currentScene.layers.isEmpty());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.pro2_draft_continue), choice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(again);
        // The text is at index 1 because the primary image is at index 0.
        assertEquals("DRAFT", ((TextLayer) again.currentScene.layers.get(1)).text);
        assertTrue(render(again).sameAs(before));
        // The restored scene is the start of a new history.
        assertEquals(1, again.undoStack.size());
    }

    @Test
    public void newDropsTheDraftAndAnEmptySceneLeavesNone() throws Exception {
        ActivityController<StaticStickerEditorProActivity> first = Robolectric.buildActivity(StaticStickerEditorProActivity.class).setup();
        addText(first.get(), "OLD");
        first.pause();
        settle(first.get());
        StaticStickerEditorProActivity again = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PackStorage.hasDraft(again));
        assertTrue(again.currentScene.layers.isEmpty());
        // Pausing with an empty scene must not write a draft.
        again.onPause();
        settle(again);
        assertFalse(PackStorage.hasDraft(again));
    }

    static <T extends View> T find(View view, Class<T> type, int icon) {
        // The match is the first IconButton2 in depth-first order whose icon number equals the
        // argument.
        if (view instanceof IconButton2 && ((IconButton2) view).icon == icon) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, icon);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pack screen's "Edit with layers" on a picked image: the editor start it asks for. */
    static ShadowActivity.IntentForResult editWithLayers(UploadActivity upload) throws Exception {
        // The pack screen's add button opens a dialog. Its edit-with-layers entry starts a picker,
        // the picker answers with the test image, and the pack screen then starts the editor for a
        // result. That start is what gets returned.
        upload.findViewById(R.id.upload_add_sticker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_layout_edit_layers).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(twoColourPng()));
        return shadowOf(upload).getNextStartedActivityForResult();
    }

    @Test
    public void inProductionModeTheExportGoesBackToThePackScreenAndBecomesThatSticker() throws Exception {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        ShadowActivity.IntentForResult started = editWithLayers(upload);
        assertEquals(StaticStickerEditorProActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(UploadActivity.LAYER_EDITOR_REQUEST, started.requestCode);

        // The editor is built from the exact intent the pack screen started. settle lets the
        // worker load the picked image as the base layer.
        StaticStickerEditorProActivity editor = Robolectric.buildActivity(StaticStickerEditorProActivity.class, started.intent).setup().get();
        settle(editor);
        assertTrue(editor.productionMode);
        assertNotNull(editor.currentScene.getBaseImageLayer());
        addText(editor, "MINE");
        Bitmap scene = render(editor);
        find(editor.getWindow().getDecorView(), IconButton2.class, 8).performClick();
        settle(editor);

        // Exporting in production mode finishes the editor with RESULT_OK and a path to a PNG
        // identical to the scene. The draft and the pending flag are both cleared.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        String path = result.getStringExtra(StaticStickerEditorProActivity.EXTRA_RESULT_PATH);
        assertTrue(BitmapFactory.decodeFile(path).sameAs(scene));
        assertFalse(PackStorage.hasDraft(editor));
        assertFalse(editor.getSharedPreferences("pro2_production_bridge", 0).getBoolean("pending", false));

        // Feeding the editor's result back to the pack screen adds the file as its one selected
        // image and one sticker in the row.
        shadowOf(upload).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, upload.selectedImages.size());
        assertEquals(path, upload.selectedImages.get(0).getPath());
        assertEquals(1, upload.stickersRow.getChildCount());
    }

    @Test
    public void aLayerEditLeftPendingIsTakenUpByTheNextPackScreen() throws Exception {
        UploadActivity first = Robolectric.buildActivity(UploadActivity.class).setup().get();
        ActivityController<StaticStickerEditorProActivity> closed =
                Robolectric.buildActivity(StaticStickerEditorProActivity.class, editWithLayers(first).intent).setup();
        settle(closed.get());
        addText(closed.get(), "KEPT");
        // The editor is paused, stopped and destroyed without exporting, so the production edit
        // stays pending in the preferences.
        closed.pause();
        settle(closed.get());
        closed.stop().destroy();
        assertTrue(StaticStickerEditorProActivity.hasPendingProduction(first));

        // A new pack screen that finds the pending flag starts the editor itself, with the
        // layer-editor request code and the resume extra set.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(UploadActivity.LAYER_EDITOR_REQUEST, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("pro2_resume_production_draft", false));
        StaticStickerEditorProActivity editor = Robolectric.buildActivity(StaticStickerEditorProActivity.class, started.intent).setup().get();
        settle(editor);
        assertNotNull(editor.currentScene.getBaseImageLayer());
        assertEquals("KEPT", ((TextLayer) editor.currentScene.layers.get(1)).text);
        find(editor.getWindow().getDecorView(), IconButton2.class, 8).performClick();
        settle(editor);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(upload).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, upload.selectedImages.size());

        // Nothing is pending any more: the next pack screen starts nothing.
        UploadActivity fresh = Robolectric.buildActivity(UploadActivity.class).setup().get();
        assertNull(shadowOf(fresh).getNextStartedActivityForResult());
    }

    @Test
    public void aProductionRequestWhoseImageCannotBeReadIsCancelled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticStickerEditorProActivity.class)
                .putExtra("pro2_production_mode", true).putExtra("pro2_production_input_path", "/nowhere/missing.png");
        // The flag is set beforehand so the test can show that cancelling clears it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pro2_production_bridge", 0).edit().putBoolean("pending", true).commit();
        StaticStickerEditorProActivity editor = Robolectric.buildActivity(StaticStickerEditorProActivity.class, intent).setup().get();
        settle(editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertFalse(editor.getSharedPreferences("pro2_production_bridge", 0).getBoolean("pending", false));
    }

    @Test
    public void removeBackgroundCutsThePrimaryImageOutAndCanBeUndone() throws Exception {
        // The photo is 40x40 and white, with a red square covering 10..30 on both axes.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        new Canvas(photo).drawRect(10, 10, 30, 30, red());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, Uri.fromFile(file));
        // Point (60, 60) falls on the white border of the fitted photo before the background is
        // removed.
        assertEquals(Color.WHITE, render(editor).getPixel(60, 60));

        editor.imageTool.performClick();
        click(editor, R.string.pro2_image_remove_bg);
        settle(editor);
        Bitmap out = render(editor);
        // After removal the white border is transparent and the red square stays at the centre.
        assertEquals(0, Color.alpha(out.getPixel(60, 60)));
        assertEquals(Color.RED, out.getPixel(256, 256));
        BaseImageLayer image = editor.currentScene.getBaseImageLayer();
        // The cut-out is saved as a new file named after the layer id with a _bg.png suffix. The
        // layer keeps a width of 450.
        assertTrue(image.filePath.endsWith(image.id + "_bg.png") && new File(image.filePath).isFile());
        assertEquals(450f, image.width, 0.5f);

        // One undo brings back the white background.
        editor.undoButton.performClick();
        assertEquals(Color.WHITE, render(editor).getPixel(60, 60));
    }

    @Test
    public void toBackKeepsThePrimaryImageAtTheBottom() throws Exception {
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, twoColourPng());
        addText(editor, "TOP");
        addEmoji(editor, "\uD83D\uDE00");
        Layer emoji = editor.currentScene.layers.get(2);
        editor.layersTool.performClick();
        // The emoji, the last layer added, is sent back but stops at index 1. The primary image
        // stays at index 0, and "front" returns the emoji to the top at index 2.
        click(editor, R.string.pro2_layer_back);
        assertTrue(editor.currentScene.layers.get(0) instanceof BaseImageLayer);
        assertEquals(emoji.id, editor.currentScene.layers.get(1).id);
        click(editor, R.string.pro2_layer_front);
        assertEquals(emoji.id, editor.currentScene.layers.get(2).id);
    }

    static Paint red() {
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        return paint;
    }

    @Test
    public void cropKeepsTheOutlinedPartOfTheImage() throws Exception {
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, twoColourPng());
        editor.imageTool.performClick();
        click(editor, R.string.pro2_image_crop);
        // The crop dialog is held in editor.dialog. Its apply button stays disabled until an
        // outline has been drawn.
        CropView crop = editor.dialog.cropView;
        View apply = findText(editor.dialog.getWindow().getDecorView(), editor.getString(R.string.pro2_crop_apply));
        assertFalse(apply.isEnabled());

        // An outline around the red half (bitmap x 2..30), traced on screen.
        float[] outline = {2, 2, 30, 2, 30, 30, 2, 30, 2, 3};
        // The view's matrix maps the bitmap points to screen points in place, so the touches land
        // on those bitmap pixels.
        crop.matrix.mapPoints(outline);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < outline.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            crop.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, outline[i], outline[i + 1], 0));
        }
        // The up event is at the last outline point (2, 3), next to the start, which closes the
        // shape.
        crop.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, outline[8], outline[9], 0));
        assertTrue(apply.isEnabled());
        apply.performClick();
        settle(editor);

        BaseImageLayer image = editor.currentScene.getBaseImageLayer();
        // The kept part is smaller than 32 pixels on both axes. The render shows red at the centre
        // and nothing at x 380, where blue used to be. The dialog field is cleared once the crop
        // is applied.
        assertTrue(image.bitmap.getWidth() < 32 && image.bitmap.getHeight() < 32);
        Bitmap out = render(editor);
        assertEquals(Color.RED, out.getPixel(256, 256));
        assertFalse(inked(out, 380, 256, 2));
        assertTrue(new File(image.filePath).isFile());
        assertNull(editor.dialog);
    }

    static StaticStickerEditorProActivity openProduction(Uri image) throws Exception {
        // Production mode is started with an input file path. Here it is the path of the file URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticStickerEditorProActivity.class)
                .putExtra("pro2_production_mode", true).putExtra("pro2_production_input_path", image.getPath());
        StaticStickerEditorProActivity editor = Robolectric.buildActivity(StaticStickerEditorProActivity.class, intent).setup().get();
        settle(editor);
        return editor;
    }

    @Test
    public void inProductionModeTheImageIsChangedThroughThePrepareEditor() throws Exception {
        StaticStickerEditorProActivity editor = openProduction(twoColourPng());
        BaseImageLayer before = editor.currentScene.getBaseImageLayer();
        editor.imageTool.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent prepare = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("com.cytenia.peru.editor.v2.PrepareImageV2Activity", prepare.getComponent().getClassName());
        assertTrue(prepare.getBooleanExtra("v2_prepare_return_result_only", false));

        Bitmap green = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File prepared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "prepared.png");
        try (FileOutputStream out = new FileOutputStream(prepared)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The prepare editor answers with a path to a 20x20 green PNG. That image replaces the
        // base layer with a new id, and the scene keeps one layer.
        shadowOf(editor).receiveResult(prepare, Activity.RESULT_OK, new Intent().putExtra("v2_prepare_result_path", prepared.getPath()));
        settle(editor);
        BaseImageLayer after = editor.currentScene.getBaseImageLayer();
        assertNotEquals(before.id, after.id);
        assertEquals(1, editor.currentScene.layers.size());
        assertEquals(Color.GREEN, render(editor).getPixel(256, 256));
    }

    @Test
    public void leavingAProductionEditCancelsItAndDropsTheDraft() throws Exception {
        StaticStickerEditorProActivity editor = openProduction(twoColourPng());
        addText(editor, "GONE");
        // In production mode, adding the text must be followed by a settle before the draft is
        // checked; this test saves the draft without a pause.
        settle(editor);
        assertTrue(PackStorage.hasDraft(editor));
        // Icon 9 leaves the editor. Confirming the dialog cancels the edit and clears both the
        // draft and the pending flag.
        find(editor.getWindow().getDecorView(), IconButton2.class, 9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertFalse(PackStorage.hasDraft(editor));
        assertFalse(StaticStickerEditorProActivity.hasPendingProduction(editor));
    }

    /** A one-finger drag on the canvas between two screen points. */
    static void dragScreen(StaticStickerEditorProActivity editor, PointF from, float toX, float toY) {
        // Unlike drag, these points are screen coordinates and the gesture has a single move.
        long now = SystemClock.uptimeMillis();
        editor.sceneView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        editor.sceneView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        editor.sceneView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSelectionHandlesScaleRotateAndDeleteTheLayer() {
        StaticStickerEditorProActivity editor = open();
        addEmoji(editor, "\uD83D\uDE00");
        Layer emoji = editor.currentScene.layers.get(0);
        // Through getHandles the test takes the scale handle as the PointF in "third", the rotate
        // handle as "first" and the delete handle as "second". Dragging the scale handle 40 pixels
        // further out on both axes must grow the scale beyond 1.2.
        PointF scale = (PointF) editor.sceneView.getHandles(emoji).third;
        dragScreen(editor, scale, scale.x + 40, scale.y + 40);
        assertTrue(emoji.scale > 1.2f);
        PointF rotate = (PointF) editor.sceneView.getHandles(emoji).first;
        // The centre is the layer's scene position mapped to the screen. The target turns the
        // handle's offset (dx, dy) into (−dy, dx): a handle 50 pixels above the centre, offset (0,
        // −50), is dragged to (50, 0), right of it.
        PointF centre = new PointF(editor.sceneView.offsetX + emoji.x * editor.sceneView.zoom, editor.sceneView.offsetY + emoji.y * editor.sceneView.zoom);
        // Around the centre by a quarter turn clockwise.
        dragScreen(editor, rotate, centre.x + (centre.y - rotate.y), centre.y - (centre.x - rotate.x));
        assertEquals(90f, emoji.rotation, 1f);
        // The starting scene plus the emoji, the scale and the rotation make 4 entries.
        assertEquals(4, editor.undoStack.size());

        PointF close = (PointF) editor.sceneView.getHandles(emoji).second;
        // A tap on the delete handle (down and up at the same point) removes the layer and clears
        // the selection. Undo restores it with its rotation.
        dragScreen(editor, close, close.x, close.y);
        assertTrue(editor.currentScene.layers.isEmpty());
        assertNull(editor.sceneView.getSelectedLayer());
        editor.undoButton.performClick();
        assertEquals(90f, editor.currentScene.layers.get(0).rotation, 1f);
    }

    @Test
    public void wideningATextBoxIsAnUndoStep() {
        StaticStickerEditorProActivity editor = open();
        addText(editor, "HELLO");
        TextLayer text = (TextLayer) editor.currentScene.layers.get(0);
        float width = text.boxWidth;
        // The right edge, half way down, dragged 30 scene units outwards.
        float edgeX = editor.sceneView.offsetX + (text.x + width / 2) * editor.sceneView.zoom;
        // The drag covers 30 × zoom screen pixels, which is 30 scene units, so the box grows by
        // 30.
        float edgeY = editor.sceneView.offsetY + text.y * editor.sceneView.zoom;
        dragScreen(editor, new PointF(edgeX, edgeY), edgeX + 30 * editor.sceneView.zoom, edgeY);
        assertEquals(width + 30, text.boxWidth, 1f);
        // The starting scene, the text and the widening make 3 entries. Undo brings the original
        // width back.
        assertEquals(3, editor.undoStack.size());
        editor.undoButton.performClick();
        assertEquals(width, ((TextLayer) editor.currentScene.layers.get(0)).boxWidth, 0.01f);
    }

    @Test
    public void theQuickSizeBarSizesTheSelectedTextOnlyWhenMovedByTheUser() {
        StaticStickerEditorProActivity editor = open();
        addText(editor, "HELLO");
        TextLayer text = (TextLayer) editor.currentScene.layers.get(0);
        assertEquals(View.VISIBLE, editor.textSizePanel.getVisibility());
        // The bar's progress is the text size minus 18.
        assertEquals(Math.round(text.textSize) - 18, editor.textSizeBar.getProgress());
        android.widget.SeekBar.OnSeekBarChangeListener listener = shadowOf(editor.textSizeBar).getOnSeekBarChangeListener();
        // fromUser is passed as true because only a user's move may size the text. Progress 82
        // gives 82 + 18 = 100. The stop-tracking call records the single undo step.
        listener.onProgressChanged(editor.textSizeBar, 82, true);
        listener.onStopTrackingTouch(editor.textSizeBar);
        assertEquals(100f, text.textSize, 0f);
        assertEquals(3, editor.undoStack.size());

        // A size past the bar's end shows at the end without being cut to it.
        text.textSize = 250f;
        editor.refreshSelectionUi();
        // Size 250 would be progress 232, but the bar shows its end, 162 (size 180), while the
        // layer keeps 250.
        assertEquals(162, editor.textSizeBar.getProgress());
        assertEquals(250f, text.textSize, 0f);
    }
}
