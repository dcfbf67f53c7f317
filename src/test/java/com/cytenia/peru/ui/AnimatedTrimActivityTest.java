/*
 * Drives the animated trim screen under Robolectric with a real clip built by ffmpeg, whose
 * length, size and frames are registered with the player and retriever shadows. Each test opens
 * the activity with the clip's URI and supplies the video surface by hand. It then moves the trim
 * slider or taps buttons and checks slider values, dialogs, toasts and the result intent. A
 * converted sticker is read back as RIFF chunks to check the animated 512x512 canvas, the frame
 * count, the summed frame durations and the colour of its first frame.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertArrayEquals;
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
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AnimatedTrimActivityTest extends ServerTest {

    /**
     * Gives each test a fresh directory for the generated clip and any damaged copy; JUnit deletes
     * it after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * A 5 s 320x240 video made with ffmpeg: red for the first second, then blue; the media shadows
     * get its length, size and one frame a second, as a device's player and retriever would.
     */
    static Uri video(File dir) throws Exception {
        File file = new File(dir, "clip.mp4");
        // Two lavfi colour sources at 10 fps, 1 s of red and 4 s of blue, are concatenated into
        // one stream and written as yuv420p; -y lets ffmpeg overwrite an existing clip.mp4.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "color=c=red:s=320x240:r=10:d=1", "-f", "lavfi", "-i", "color=c=blue:s=320x240:r=10:d=4",
                "-filter_complex", "[0:v][1:v]concat=n=2:v=1[o]", "-map", "[o]", "-pix_fmt", "yuv420p", file.getPath())
                .redirectErrorStream(true).start();
        // If ffmpeg is not installed, start() throws; a failed encode fails here on its exit code,
        // before any shadow is set up.
        assertEquals(0, ffmpeg.waitFor());
        Uri uri = Uri.fromFile(file);
        // 5000 ms matches the 1 s plus 4 s that the two filters produce.
        known(uri, 5000);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // Times are in microseconds, so the frames sit at 0, 1 000 000 … 4 000 000; only the one
        // at second 0 is red, matching the clip.
        for (int second = 0; second < 5; second++) {
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(second == 0 ? Color.RED : Color.BLUE);
            ShadowMediaMetadataRetriever.addFrame(source, second * 1_000_000L, frame);
        }
        return uri;
    }

    /** The player and the retriever take the file as a 320x240 video of the given length. */
    static void known(Uri uri, int durationMs) {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // Both shadows are keyed by a DataSource built from the URI, so the activity sees these
        // values only when it opens the media by this same URI.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
    }

    /** The video surface appears (Robolectric draws no TextureView), as it does on a device. */
    static void surface(TextureView view) {
        // Calls the listener the activity set on its view, with a new SurfaceTexture of 300x300,
        // then runs what it posted; with no listener set this throws NullPointerException.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like await, with time for ffmpeg to convert. */
    static void awaitLong(BooleanSupplier condition) {
        // Polls in real time for up to 90 s: each round advances the paused main looper by 50 ms
        // of virtual time so posted callbacks run, then sleeps 20 ms of real time so background
        // threads can progress.
        long end = System.nanoTime() + Duration.ofSeconds(90).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the poll go on.
                throw new AssertionError(e);
            }
        }
    }

    /** The chunks of a RIFF/WEBP file by type, in order: {type, offset of its payload, size}. */
    static int[][] chunks(byte[] webp) {
        // A RIFF header is 'RIFF', a 4-byte file size, then 'WEBP', so chunks start at byte 12.
        assertEquals("RIFF", new String(webp, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WEBP", new String(webp, 8, 4, StandardCharsets.US_ASCII));
        ByteBuffer buffer = ByteBuffer.wrap(webp).order(ByteOrder.LITTLE_ENDIAN);
        int[][] found = new int[0][];
        // Each chunk is a 4-byte type, a little-endian 4-byte payload size, then the payload; the
        // loop stops once fewer than 8 header bytes remain.
        for (int at = 12; at + 8 <= webp.length; ) {
            int size = buffer.getInt(at + 4);
            // The array grows by one entry per chunk, so a file with no chunks gives an empty
            // array.
            found = Arrays.copyOf(found, found.length + 1);
            found[found.length - 1] = new int[]{buffer.getInt(at), at + 8, size};
            // An odd payload is followed by one pad byte: a 5-byte chunk at 12 puts the next one
            // at 12 + 8 + 5 + 1 = 26.
            at += 8 + size + (size & 1);
        }
        return found;
    }

    /** Reads the WebP at path, checks that it is animated (VP8X, then ANIM) on a 512x512 canvas and returns it. */
    static byte[] animated512(String path) throws IOException {
        byte[] webp = Files.readAllBytes(new File(path).toPath());
        int[][] chunks = chunks(webp);
        // The VP8X payload holds 4 bytes of flags, then canvas width minus one and height minus
        // one as 24-bit values, so adding 1 gives 512.
        assertEquals(tag("VP8X"), chunks[0][0]);
        assertEquals(512, u24(webp, chunks[0][1] + 4) + 1);
        assertEquals(512, u24(webp, chunks[0][1] + 7) + 1);
        // Checking index 1 requires that no optional chunk comes between VP8X and ANIM.
        assertEquals(tag("ANIM"), chunks[1][0]);
        return webp;
    }

    /**
     * Packs four ASCII letters little-endian, so the result equals the int that chunks() reads as
     * that chunk's type.
     */
    static int tag(String name) {
        return ByteBuffer.wrap(name.getBytes(StandardCharsets.US_ASCII)).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * Reads three bytes as an unsigned little-endian number; the 0xFF masks stop sign extension,
     * so bytes FF 01 00 give 255 + 256 = 511.
     */
    static int u24(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8 | (bytes[at + 2] & 0xFF) << 16;
    }

    static AnimatedTrimActivity open(Uri video) {
        // setup() takes the activity through create, start and resume before the surface is
        // supplied.
        AnimatedTrimActivity activity = Robolectric.buildActivity(AnimatedTrimActivity.class,
                new Intent().putExtra("animated_trim_video_uri", video.toString())).setup().get();
        surface(activity.textureView);
        return activity;
    }

    @Test
    public void convertReturnsA512AnimatedWebpOfTheChosenSegment() throws Exception {
        AnimatedTrimActivity activity = open(video(temp.getRoot()));
        // Waits for five filmstrip items, one per second of the clip, before moving the slider.
        awaitLong(() -> activity.filmstripAdapter.getItemCount() == 5);
        // A 3000 ms window from 1500 ms is within the three-second limit, so the slider keeps it
        // as set.
        activity.trimSlider.setValues(1500f, 4500f);
        assertEquals(1500, activity.startMs);

        activity.findViewById(R.id.btnConvertir).performClick();
        // While the conversion runs, the button stays disabled and a dialog shows; the activity
        // finishes once the sticker is ready.
        assertFalse(activity.findViewById(R.id.btnConvertir).isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitLong(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("convert", result.getStringExtra("animated_trim_action"));
        assertEquals(1500, result.getLongExtra("animated_trim_start_ms", -1));
        byte[] webp = animated512(result.getStringExtra("animated_trim_ready_webp_path"));
        int frames = 0;
        int durationMs = 0;
        // Each ANMF payload starts with X, Y, width minus one and height minus one at 24 bits
        // each, so the 24-bit frame duration in ms sits at offset 12.
        for (int[] chunk : chunks(webp)) {
            if (chunk[0] == tag("ANMF")) {
                frames++;
                durationMs += u24(webp, chunk[1] + 12);
            }
        }
        // More than 20 frames in 3 s needs a rate above about 7 fps; the durations must sum to
        // 3000 ms, give or take 100.
        assertTrue(frames > 20);
        assertEquals(3000, durationMs, 100);
        // The segment starts at 1.5 s, where the video is blue; its red first second is left out.
        Bitmap first = BitmapFactory.decodeByteArray(webp, 0, webp.length);
        // The decoded image has the canvas width; its centre pixel must be mostly blue with little
        // red, and the hex value is the failure message.
        assertEquals(512, first.getWidth());
        int centre = first.getPixel(256, 256);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 60);
    }

    @Test
    public void theTrimWindowCannotExceedThreeSeconds() throws Exception {
        AnimatedTrimActivity activity = open(video(temp.getRoot()));
        // A fresh screen on the 5 s clip starts with the longest window allowed, 0 to 3000 ms.
        assertEquals(Arrays.asList(0f, 3000f), activity.trimSlider.getValues());

        // The start moves past the limit: the end follows it.
        activity.trimSlider.setValues(1000f, 4500f);
        // 1000 to 4500 would last 3500 ms, so the end is pulled back to 1000 + 3000 = 4000.
        assertEquals(Arrays.asList(1000f, 4000f), activity.trimSlider.getValues());
        assertEquals(3000, activity.endMs - activity.startMs);
        // The end moves past the limit: the start follows it, within the video.
        activity.trimSlider.setValues(1000f, 5000f);
        // 1000 to 5000 would last 4000 ms, so the start becomes 5000 - 3000 = 2000.
        assertEquals(Arrays.asList(2000f, 5000f), activity.trimSlider.getValues());
        assertEquals(2000, activity.startMs);
        // The length label shows minutes, seconds and hundredths in parentheses.
        assertEquals("(00:03.00)", activity.durationText.getText().toString());
        // A shorter window stays as chosen.
        activity.trimSlider.setValues(2500f, 3700f);
        // 3700 - 2500 = 1200 ms is under the limit, so neither thumb moves.
        assertEquals(1200, activity.endMs - activity.startMs);
    }

    @Test
    public void aFileThatIsNoVideoGivesTheErrorToastAndNoFile() throws Exception {
        // A file named .mp4 that holds plain text and has no metadata registered with the shadows.
        File notVideo = temp.newFile("notes.mp4");
        Files.write(notVideo.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        AnimatedTrimActivity activity = open(Uri.fromFile(notVideo));

        activity.findViewById(R.id.btnConvertir).performClick();
        // The button is enabled again once the attempt fails, which marks the end of the
        // conversion.
        awaitLong(() -> activity.findViewById(R.id.btnConvertir).isEnabled());

        assertEquals(activity.getString(R.string.loc101b_generate_sticker_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No .webp file may be left in the app's files directory after the failure.
        assertArrayEquals(new String[0], activity.getFilesDir().list((dir, name) -> name.endsWith(".webp")));
    }

    @Test
    public void aFailedConversionGivesTheErrorToastAndNoFile() throws Exception {
        // A damaged video: the device still reads its header, but its frames cannot be decoded.
        File damaged = temp.newFile("damaged.mp4");
        // Keeps only the first 64 bytes of a real clip, while known() still registers a 5 s
        // 320x240 video for the copy, so the screen opens as usual and only the conversion fails.
        byte[] bytes = Files.readAllBytes(new File(video(temp.getRoot()).getPath()).toPath());
        Files.write(damaged.toPath(), Arrays.copyOf(bytes, 64));
        known(Uri.fromFile(damaged), 5000);
        AnimatedTrimActivity activity = open(Uri.fromFile(damaged));

        activity.findViewById(R.id.btnConvertir).performClick();
        awaitLong(() -> activity.findViewById(R.id.btnConvertir).isEnabled());

        assertEquals(activity.getString(R.string.loc101b_generate_sticker_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertArrayEquals(new String[0], activity.getFilesDir().list((dir, name) -> name.endsWith(".webp")));
    }

    @Test
    public void cancellingWithAChangedTrimAsksToDiscard() throws Exception {
        AnimatedTrimActivity activity = open(video(temp.getRoot()));
        // 500 to 3500 differs from the starting window of 0 to 3000, which is what makes cancel
        // ask before leaving.
        activity.trimSlider.setValues(500f, 3500f);

        activity.findViewById(R.id.btnCancelar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The positive button confirms the discard; idling lets its click handler finish the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // A discard returns DEFAULT_RESULT with no intent, so the caller receives no sticker.
        assertEquals(AnimatedTrimActivity.DEFAULT_RESULT, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void backWithAnUnchangedTrimLeavesAtOnce() throws Exception {
        AnimatedTrimActivity activity = open(video(temp.getRoot()));

        // With the starting window untouched, back finishes at once and shows no dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addTextOpensTheTextScreenWithTheSegmentAndPassesItsStickerOn() throws Exception {
        Uri video = video(temp.getRoot());
        AnimatedTrimActivity activity = open(video);
        // A 2000 ms window from 1000 ms; the text screen gets its length in whole seconds, so 2.
        activity.trimSlider.setValues(1000f, 3000f);

        activity.findViewById(R.id.btnAgregarTexto).performClick();

        // The text screen is started for a result with the same URI, the start, the length and the
        // preview width.
        Intent text = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AnimatedTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(video.toString(), text.getStringExtra("animated_text_video_uri"));
        assertEquals(1000, text.getLongExtra("animated_text_start_ms", -1));
        assertEquals(2, text.getIntExtra("animated_text_dur_sec", -1));
        assertEquals(activity.previewContainer.getWidth(), text.getIntExtra("animated_text_box_w", -1));
        assertFalse(activity.isFinishing());

        Intent sticker = new Intent().putExtra("animated_text_ready_webp_path", "/sticker.webp");
        // A RESULT_OK carrying a sticker path makes this screen finish and pass the same path on
        // in its own result.
        shadowOf(activity).receiveResult(text, Activity.RESULT_OK, sticker);
        assertTrue(activity.isFinishing());
        assertEquals("/sticker.webp", shadowOf(activity).getResultIntent().getStringExtra("animated_text_ready_webp_path"));
    }
}
