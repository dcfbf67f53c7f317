/*
 * Robolectric tests for the second animated sticker editor, opened the way the animated pack
 * screen opens it from a long click on the add button. They cover the timeline window, keeping the
 * draft across recreation and reopening, layer order with undo and redo, text styling through the
 * text dialog, the catalogue sticker picker, and export to the test server. The environment comes
 * from two shadows: CopiedVideoRetriever from the pack test answers metadata, and SizedPlayer
 * makes the media player report 320x240. openFromPack also registers the chosen duration for the
 * editor's draft copy of the video. Each test builds the editor through openFromPack or start,
 * which gives the preview's texture view a surface, and waits in ready for a preview. Helpers then
 * drive the toolbar and dialogs by child position or by shown text. An export result is fed back
 * to the same upload screen and editor intent kept in the fields.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;
import com.cytenia.peru.editor.animated.v2.AnimatedV2TimelineView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.widget.SeekBar;

import unnamed.ColorSwatchClickListener;
import unnamed.ConfirmDialog;
import unnamed.HueSliderView;
import unnamed.PanelClickListener;
import unnamed.ToggleClickListener;
import unnamed.ImageElementView;
import unnamed.EditorElement;
import unnamed.StickerTextEditorDialog2;
import unnamed.StrokeWidthSeekListener;
import unnamed.OverlayTextView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", shadows = {AnimatedPackTest.CopiedVideoRetriever.class, AnimatedStickerEditorV2ActivityTest.SizedPlayer.class})
public class AnimatedStickerEditorV2ActivityTest extends ServerTest {

    /** The player reports the test video's size, as a device's does once prepared. */
    @Implements(MediaPlayer.class)
    public static class SizedPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected int getVideoWidth() {
            // A fixed 4:3 frame, which the fill test's zoom depends on.
            return 320;
        }

        @Implementation
        @Override
        protected int getVideoHeight() {
            return 240;
        }
    }

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // Both are set by openFromPack, so an export test can return the editor's result to the screen
    // that opened it.
    private UploadAnimatedActivity upload;
    private Intent editorIntent;

    /** The editor as the animated pack screen opens it for a picked video the player takes as durationMs long. */
    private ActivityController<AnimatedStickerEditorV2Activity> openFromPack(int durationMs) throws Exception {
        Uri video = AnimatedTrimActivityTest.video(temp.getRoot());
        // The duration is registered under the path of the copy in the app's files folder, not
        // under the picked Uri. A player opened on that path reports durationMs.
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v2_animated_draft/source.media");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        signInAna();
        upload = Robolectric.buildActivity(UploadAnimatedActivity.class).setup().get();
        // The long click must be consumed. It routes the pick to the V2 editor rather than the
        // trim screen, as the assertion below checks.
        assertTrue(upload.findViewById(R.id.upload_add_sticker).performLongClick());
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        editorIntent = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(AnimatedStickerEditorV2Activity.class.getName(), editorIntent.getComponent().getClassName());
        return start(editorIntent);
    }

    private static ActivityController<AnimatedStickerEditorV2Activity> start(Intent intent) {
        ActivityController<AnimatedStickerEditorV2Activity> controller =
                Robolectric.buildActivity(AnimatedStickerEditorV2Activity.class, intent).setup();
        // The texture view gets a surface from the trim test's helper before anything waits on
        // hasPreview.
        AnimatedTrimActivityTest.surface(controller.get().previewView.textureView);
        return controller;
    }

    private static void ready(AnimatedStickerEditorV2Activity editor) {
        // Polls until the editor reports a preview, then idles the main looper so work posted
        // meanwhile has run.
        AnimatedTrimActivityTest.awaitLong(() -> editor.hasPreview);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(AnimatedV2TimelineView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both now. It is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Through the text dialog: typed, then done (its header's third button). */
    private static void addText(AnimatedStickerEditorV2Activity editor, String text) {
        // Toolbar child 0 opens the text dialog. editing is false because the dialog is making a
        // new layer, not editing one.
        editor.bottomToolbar.getChildAt(0).performClick();
        StickerTextEditorDialog2 dialog = (StickerTextEditorDialog2) ShadowDialog.getLatestDialog();
        assertFalse(dialog.editing);
        findEdit((ViewGroup) dialog.getWindow().getDecorView()).setText(text);
        done(dialog);
    }

    private static void done(StickerTextEditorDialog2 dialog) {
        ((ViewGroup) dialog.contentLayout.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Depth-first search that tests the root itself first. It returns the first match in child
    // order, or null when nothing matches.
    private static android.view.View find(android.view.View view, java.util.function.Predicate<android.view.View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Finds only EditText views and never tests the group itself. Returns null if there is none.
    private static EditText findEdit(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) return (EditText) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                EditText found = findEdit((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.view.View exportButton(AnimatedStickerEditorV2Activity editor) {
        // The export control is found by its label text, so a changed label string would break
        // every export test.
        return findText(editor.getWindow().getDecorView(), editor.getString(R.string.v2_anim_export));
    }

    private static void addEmoji(AnimatedStickerEditorV2Activity editor, int which) {
        // Toolbar child 1 opens a list of emoji. The item at position `which` is clicked; in the
        // layers test, position 3 is the fire emoji.
        editor.bottomToolbar.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTimelineWindowLandsInTheStateAndThePreviewRange() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        assertEquals(5000, editor.editorState.durationMs);
        AnimatedV2TimelineView timeline = editor.timelineView;
        // A tap on the scrub track, halfway: the window's start moves to half of 5000 - 3000.
        float y = timeline.getHeight() - 4;
        touch(timeline, MotionEvent.ACTION_DOWN, timeline.getWidth() / 2f, y);
        touch(timeline, MotionEvent.ACTION_UP, timeline.getWidth() / 2f, y);
        shadowOf(Looper.getMainLooper()).idle();
        long start = editor.editorState.startMs;
        assertTrue(start > 900 && start < 1100);
        // The window stays 3000 ms long, so the end follows the start. The preview's trim range
        // mirrors the state, and the preview plays.
        assertEquals(start + 3000, editor.editorState.endMs);
        assertEquals(start, editor.previewView.trimStart);
        assertEquals(start + 3000, editor.previewView.trimEnd);
        assertTrue(editor.previewPlaying);
    }

    @Test
    public void aRecreatedEditorKeepsItsTextLayerAndWindow() throws Exception {
        ActivityController<AnimatedStickerEditorV2Activity> controller = openFromPack(5000);
        AnimatedStickerEditorV2Activity editor = controller.get();
        ready(editor);
        float y = editor.timelineView.getHeight() - 4;
        touch(editor.timelineView, MotionEvent.ACTION_DOWN, editor.timelineView.getWidth() / 2f, y);
        touch(editor.timelineView, MotionEvent.ACTION_UP, editor.timelineView.getWidth() / 2f, y);
        addText(editor, "Hola");
        long start = editor.editorState.startMs;
        assertTrue(start > 0);

        // recreate destroys the activity and builds it again from saved state. The text layer and
        // the window must come back unchanged.
        controller.recreate();
        AnimatedStickerEditorV2Activity again = controller.get();
        assertEquals("Hola", again.editorState.textLayers.get(0).key);
        assertEquals(start, again.editorState.startMs);
        assertEquals(start + 3000, again.editorState.endMs);
    }

    @Test
    public void aClipUnderOneSecondShowsTheShortVideoDialog() throws Exception {
        // 800 ms is under one second, so the editor shows the short-video dialog and never gets a
        // preview. Its positive button finishes the editor.
        AnimatedStickerEditorV2Activity editor = openFromPack(800).get();
        // Waits until the duration has been read before idling, so the dialog has been posted by
        // the time it is looked up.
        AnimatedTrimActivityTest.awaitLong(() -> editor.editorState.durationMs == 800);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(editor.getString(R.string.v2_anim_short_video), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(editor.hasPreview);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void layersUpdateTheStateUndoRedoAndTheDraftKeepThemAndTheTutorialShowsOnce() throws Exception {
        ActivityController<AnimatedStickerEditorV2Activity> controller = openFromPack(5000);
        AnimatedStickerEditorV2Activity editor = controller.get();
        ready(editor);
        // Advances the main looper's clock by 400 ms before looking for the tutorial overlay by
        // its tag. The click dismisses it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ViewGroup content = editor.findViewById(android.R.id.content);
        assertNotNull(content.findViewWithTag("v2_anim_tutorial_overlay"));
        content.findViewWithTag("v2_anim_tutorial_overlay").performClick();

        addText(editor, "Hola");
        addEmoji(editor, 3);
        assertEquals(1, editor.editorState.textLayers.size());
        assertEquals("Hola", editor.editorState.textLayers.get(0).key);
        assertEquals(1, editor.editorState.emojiLayers.size());
        assertEquals("🔥", editor.editorState.emojiLayers.get(0).key);
        // A layer added later gets a higher order. The emoji came after the text, so it starts
        // above it.
        assertTrue(editor.editorState.emojiLayers.get(0).order > editor.editorState.textLayers.get(0).order);

        // The emoji (selected) goes below the text.
        editor.bottomToolbar.getChildAt(3).performClick();
        assertTrue(editor.editorState.emojiLayers.get(0).order < editor.editorState.textLayers.get(0).order);
        // Deleted, then back with undo, then gone again with redo.
        editor.bottomToolbar.getChildAt(5).performClick();
        assertTrue(editor.editorState.emojiLayers.isEmpty());
        assertEquals(1, editor.editorState.textLayers.size());
        editor.undo();
        assertEquals(1, editor.editorState.emojiLayers.size());
        assertTrue(editor.editorState.emojiLayers.get(0).order < editor.editorState.textLayers.get(0).order);
        // After undo, the restored emoji is canvas child 0, below the text, which matches its
        // lower order.
        assertTrue(editor.canvasLayout.getChildAt(0) instanceof EditorElement);
        editor.redo();
        assertTrue(editor.editorState.emojiLayers.isEmpty());
        // This last undo leaves the emoji in place, so the draft below carries both layers.
        editor.undo();

        // The draft: the editor opened again without a video continues with the same layers.
        controller.pause().stop().destroy();
        // An intent with no video Uri makes the editor resume the saved draft instead of a new
        // clip.
        AnimatedStickerEditorV2Activity again = start(new Intent(RuntimeEnvironment.getApplication(), AnimatedStickerEditorV2Activity.class)).get();
        ready(again);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals("Hola", again.editorState.textLayers.get(0).key);
        assertEquals("🔥", again.editorState.emojiLayers.get(0).key);
        // Both layers are rebuilt as views in their stored order: the emoji element under the text
        // overlay. The tutorial is not shown a second time.
        assertEquals(2, again.canvasLayout.getChildCount());
        assertTrue(again.canvasLayout.getChildAt(0) instanceof EditorElement);
        assertTrue(again.canvasLayout.getChildAt(1) instanceof OverlayTextView);
        assertNull(((ViewGroup) again.findViewById(android.R.id.content)).findViewWithTag("v2_anim_tutorial_overlay"));
    }

    @Test
    public void exportAddsA512AnimatedWebpToThePackWithTheTextColourInTheOverlay() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        addText(editor, "Hola");
        // White, then yellow, then red.
        editor.bottomToolbar.getChildAt(4).performClick();
        editor.bottomToolbar.getChildAt(4).performClick();
        assertEquals(Color.RED, editor.editorState.textLayers.get(0).color);

        // A tap on the selected text opens the text dialog on it: the fill's crimson swatch and size 60.
        OverlayTextView layer = editor.selectedText;
        // Clicking the selected text opens the dialog in editing mode. The editor holds that
        // dialog as elementPanel until done clears it.
        layer.performClick();
        StickerTextEditorDialog2 dialog = (StickerTextEditorDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.editing);
        assertEquals(dialog, editor.elementPanel);
        android.view.View root = dialog.getWindow().getDecorView();
        // The crimson swatch is found by the color field of its click listener.
        find(root, v -> shadowOf(v).getOnClickListener() instanceof ColorSwatchClickListener
                && ((ColorSwatchClickListener) shadowOf(v).getOnClickListener()).color == 0xFFD6001C).performClick();
        ((SeekBar) find(root, v -> v instanceof SeekBar)).setProgress(44);
        assertEquals(0xFFD6001C, dialog.previewView.getCurrentTextColor());
        done(dialog);
        assertNull(editor.elementPanel);
        assertEquals(0xFFD6001C, layer.getCurrentTextColor());
        // The view's text size is in pixels, 60 sp times scaledDensity, while the state keeps the
        // unscaled 60.
        assertEquals(60f * editor.getResources().getDisplayMetrics().scaledDensity, layer.getTextSize(), 0.01f);
        assertEquals(0xFFD6001C, editor.editorState.textLayers.get(0).color);
        assertEquals(60f, editor.editorState.textLayers.get(0).size, 0f);

        // Export finishes the editor with a result. Handing that result to the upload screen with
        // the same editorIntent adds exactly one sticker.
        exportButton(editor).performClick();
        AnimatedTrimActivityTest.awaitLong(editor::isFinishing);
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(upload).receiveResult(editorIntent, Activity.RESULT_OK, result);
        assertEquals(1, upload.selectedImages.size());

        AnimatedTrimActivityTest.animated512(upload.selectedImages.get(0).getPath());

        // The overlay the server received: 512x512 with the text in red.
        Bitmap overlay;
        // The overlay is fetched back from the local test server, which keeps the uploaded overlay
        // images.
        try (InputStream in = new URL("http://127.0.0.1:8089/images/animated-overlay-1.png").openStream()) {
            overlay = BitmapFactory.decodeStream(in);
        }
        assertEquals(512, overlay.getWidth());
        assertEquals(512, overlay.getHeight());
        int red = 0;
        for (int x = 0; x < 512; x++) {
            for (int yy = 0; yy < 512; yy++) {
                int pixel = overlay.getPixel(x, yy);
                // Counts opaque, strongly red pixels. More than 50 shows the red text was drawn,
                // and the corner pixel at (2,2) must be fully transparent.
                if (Color.alpha(pixel) > 200 && Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60) red++;
            }
        }
        assertTrue(red > 50);
        assertEquals(0, Color.alpha(overlay.getPixel(2, 2)));
    }

    @Test
    public void fillZoomsThe43VideoToCoverTheSquareAndTheExportSendsItSo() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        // The fill control is found by its label. A 4:3 frame needs zoom above 1 to cover the
        // square, and the state keeps the same zoom as the preview.
        findText(editor.getWindow().getDecorView(), editor.getString(R.string.v2_anim_fill)).performClick();
        assertTrue(editor.previewView.zoom > 1f);
        assertEquals(editor.previewView.zoom, editor.editorState.zoom, 0.001f);

        exportButton(editor).performClick();
        AnimatedTrimActivityTest.awaitLong(editor::isFinishing);
        // The server records the form fields of each conversion request; index 0 is this export. A
        // 320x240 frame scaled to cover 512x512 must reach about 683x512, so both sent sizes are
        // at least 512.
        java.util.Map<String, String> sent = server.conversions().get(0);
        assertTrue(Integer.parseInt(sent.get("video_width")) >= 512);
        assertTrue(Integer.parseInt(sent.get("video_height")) >= 512);
    }

    @Test
    public void theBorderSliderSetsTheSelectedTextsBorderAndKeepsItInTheState() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        addText(editor, "Hola");
        android.widget.TextView label = new android.widget.TextView(editor);
        SeekBar bar = new SeekBar(editor);
        // The listener is built directly with kind 0, on a throwaway label and bar. A user change
        // to progress 7 turns the border on and shows 3.5, but the state changes only when
        // tracking stops.
        StrokeWidthSeekListener listener = new StrokeWidthSeekListener(editor, label, 0);
        listener.onProgressChanged(bar, 7, true);
        assertTrue(editor.selectedText.strokeEnabled);
        assertEquals(editor.getString(R.string.v2_anim_stroke_width_format, 3.5f), label.getText().toString());
        assertEquals(0f, editor.editorState.textLayers.get(0).strokeWidth, 0f);
        listener.onStopTrackingTouch(bar);
        assertEquals(3.5f, editor.editorState.textLayers.get(0).strokeWidth, 0f);
        // Kind 1 leaves the border alone when the progress is set from code.
        new StrokeWidthSeekListener(editor, label, 1).onProgressChanged(bar, 0, false);
        assertTrue(editor.selectedText.strokeEnabled);
        // Undo reverts the width committed on release, back to 0.
        editor.undo();
        assertEquals(0f, editor.editorState.textLayers.get(0).strokeWidth, 0f);
    }

    @Test
    public void theTextDialogsHueSliderBorderAlignmentAndFontReachTheLayer() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        editor.bottomToolbar.getChildAt(0).performClick();
        StickerTextEditorDialog2 dialog = (StickerTextEditorDialog2) ShadowDialog.getLatestDialog();
        // Idled before typing so the dialog's posted setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.inputField.setText("Hola");
        // Halfway along the hue track: cyan.
        HueSliderView hue = (HueSliderView) find(dialog.getWindow().getDecorView(), v -> v instanceof HueSliderView);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the track's centre, with no DOWN, picks the hue. Halfway round the
        // hue circle is 180 degrees, which is cyan.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, hue.bounds.centerX(), hue.bounds.centerY(), 0);
        hue.dispatchTouchEvent(up);
        assertEquals(0xFF00FFFF, dialog.style.fillColor);
        // The border switch, then the advanced section's right alignment; the Font tab's serif, bold.
        android.view.View root = dialog.getWindow().getDecorView();
        // The first view with a ToggleClickListener is the border switch. After the click, the
        // dialog's style has a positive stroke width.
        find(root, v -> shadowOf(v).getOnClickListener() instanceof ToggleClickListener).performClick();
        assertTrue(dialog.style.strokeWidth > 0f);
        find(root, v -> shadowOf(v).getOnClickListener() instanceof PanelClickListener
                && ((PanelClickListener) shadowOf(v).getOnClickListener()).code == 4).performClick();
        tappable(root, editor.getString(R.string.v2_anim_align_right)).performClick();
        dialog.fontTab.performClick();
        tappable(root, editor.getString(R.string.v2_anim_font_serif)).performClick();
        tappable(root, editor.getString(R.string.v2_anim_font_bold)).performClick();
        done(dialog);

        OverlayTextView layer = editor.selectedText;
        assertEquals("Hola", layer.getText().toString());
        assertEquals(0xFF00FFFF, layer.getCurrentTextColor());
        assertTrue(layer.strokeEnabled);
        // Masking with 7 keeps only the horizontal gravity bits, the same bits as
        // Gravity.HORIZONTAL_GRAVITY_MASK.
        assertEquals(android.view.Gravity.RIGHT, layer.getGravity() & 7);
        assertEquals(android.graphics.Typeface.BOLD, layer.getTypeface().getStyle());
        assertEquals("serif", editor.editorState.textLayers.get(0).fontName);
    }

    /** The view showing the text, or the row holding it (whose listener takes the click). */
    private static android.view.View tappable(android.view.View root, String text) {
        android.view.View label = findText(root, text);
        // The label itself if it has a click listener, otherwise its direct parent, with no
        // further search upward.
        return shadowOf(label).getOnClickListener() != null ? label : (android.view.View) label.getParent();
    }

    @Test
    public void aCatalogueStickerBecomesAnImageLayerKeptInTheState() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        findText(editor.getWindow().getDecorView(), editor.getString(R.string.v2_anim_sticker_catalog_title)).performClick();
        // The catalogue title opens a ConfirmDialog picker that the editor keeps as confirmDialog.
        // The test waits until every page has loaded and the first row is bound before clicking
        // it.
        ConfirmDialog picker = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(picker, editor.confirmDialog);
        await(() -> !picker.hasMore && !picker.loading);
        await(() -> picker.recyclerView.findViewHolderForAdapterPosition(0) != null);
        picker.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The image layer appears asynchronously, so the test polls. Its key must be a file path
        // that decodes as a bitmap, the picker must be closed, and undo removes the layer.
        AnimatedTrimActivityTest.awaitLong(() -> !editor.editorState.imageLayers.isEmpty());
        assertFalse(picker.isShowing());
        assertTrue(editor.canvasLayout.getChildAt(0) instanceof ImageElementView);
        assertNotNull(BitmapFactory.decodeFile(editor.editorState.imageLayers.get(0).key));
        editor.undo();
        assertTrue(editor.editorState.imageLayers.isEmpty());
    }

    @Test
    public void aFailedConversionKeepsTheEditorOpen() throws Exception {
        AnimatedStickerEditorV2Activity editor = openFromPack(5000).get();
        ready(editor);
        // The server is stopped and the field cleared, so the conversion request has nowhere to
        // go.
        server.stop();
        server = null;
        android.view.View export = exportButton(editor);
        export.performClick();
        // Export disables itself while the conversion runs and enables itself again when it fails.
        // The editor stays open and shows the export error toast.
        assertFalse(export.isEnabled());
        AnimatedTrimActivityTest.awaitLong(export::isEnabled);
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.pro2_export_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
