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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseImageLayer;
import unnamed.EmojiLayer;
import unnamed.Layer;
import unnamed.TextLayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StaticStickerEditorProActivityTest {

    /** Lets the editor's worker finish what it was given, then runs what it posted to the UI. */
    static void settle(StaticStickerEditorProActivity editor) throws Exception {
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
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        editor.sceneView.drawScene(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether any pixel of the square (x, y, half-size r) in the output is not transparent. */
    static boolean inked(Bitmap bitmap, int x, int y, int r) {
        for (int i = x - r; i <= x + r; i++) {
            for (int j = y - r; j <= y + r; j++) {
                if (Color.alpha(bitmap.getPixel(i, j)) > 0) return true;
            }
        }
        return false;
    }

    static View findText(View view, String text) {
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
        findText(editor.getWindow().getDecorView(), editor.getString(label)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-finger drag on the canvas from one scene point to another. */
    static void drag(StaticStickerEditorProActivity editor, float fromX, float fromY, float toX, float toY) {
        unnamed.SceneEditorView view = editor.sceneView;
        long now = SystemClock.uptimeMillis();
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
        editor.textTool.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findText(dialog.getWindow().getDecorView(), "")).setText(text);
        findText(dialog.getWindow().getDecorView(), editor.getString(R.string.pro2_text_done)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addEmoji(StaticStickerEditorProActivity editor, String emoji) {
        editor.emojiTool.performClick();
        findText(editor.sheetContainer, emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textAndEmojiLayersRenderAndAMovedLayerMovesInTheOutput() {
        StaticStickerEditorProActivity editor = open();
        assertFalse(inked(render(editor), 256, 256, 200));
        addText(editor, "HELLO");
        TextLayer text = (TextLayer) editor.currentScene.layers.get(0);
        assertEquals("HELLO", text.text);
        Bitmap withText = render(editor);
        assertTrue(inked(withText, 256, 256, 20));
        assertFalse(inked(withText, 256, 120, 20));
        addEmoji(editor, "\uD83D\uDE00");
        assertTrue(editor.currentScene.layers.get(1) instanceof EmojiLayer);
        assertTrue(inked(render(editor), 256, 256, 5));

        drag(editor, 256, 256, 256, 110);
        Layer emoji = editor.currentScene.layers.get(1);
        assertEquals(110f, emoji.y, 1f);
        Bitmap moved = render(editor);
        assertTrue(inked(moved, 256, 120, 20));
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
        addText(editor, "NEW");
        assertTrue(editor.redoStack.isEmpty());
    }

    @Test
    public void flipRotateAndOpacityChangeThePrimaryImage() throws Exception {
        StaticStickerEditorProActivity editor = open();
        addPrimaryImage(editor, twoColourPng());
        BaseImageLayer image = editor.currentScene.getBaseImageLayer();
        assertTrue(image.primary);
        Bitmap out = render(editor);
        assertEquals(Color.RED, out.getPixel(150, 256));
        assertEquals(Color.BLUE, out.getPixel(362, 256));

        editor.imageTool.performClick();
        click(editor, R.string.pro2_image_flip_h);
        out = render(editor);
        assertEquals(Color.BLUE, out.getPixel(150, 256));
        assertEquals(Color.RED, out.getPixel(362, 256));

        click(editor, R.string.pro2_image_rotate_90);
        out = render(editor);
        assertEquals(Color.RED, out.getPixel(256, 150));
        assertEquals(Color.BLUE, out.getPixel(256, 362));
        assertEquals(0, Color.alpha(out.getPixel(130, 256)));

        android.widget.SeekBar opacity = find(editor.sheetContainer, android.widget.SeekBar.class);
        opacity.setProgress(50);
        assertEquals(0.5f, image.opacity, 0.001f);
        assertEquals(1f, image.scale, 0f);
        assertEquals(128, Color.alpha(render(editor).getPixel(256, 150)), 2);
        assertEquals(4, editor.undoStack.size());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
