/*
 * Robolectric tests for the screen that puts text on a trimmed clip. The activity is opened with a
 * video Uri, a 1500 ms start and a 3 s length; the user types, picks a colour and drags the text;
 * then a button converts and returns a WebP path. The test checks that the overlay the server
 * received is 512x512, fully transparent outside the dragged text's scaled rectangle and red
 * inside it. It also checks that the skip button uploads no overlay and gives different WebP
 * bytes.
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
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cytenia.peru.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AnimatedTextActivityTest extends ServerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The text screen as the trim screen opens it: 3 s from 1.5 s. */
    private static AnimatedTextActivity open(Uri video) {
        AnimatedTextActivity activity = Robolectric.buildActivity(AnimatedTextActivity.class, new Intent()
                .putExtra("animated_text_video_uri", video.toString())
                .putExtra("animated_text_start_ms", 1500L)
                .putExtra("animated_text_dur_sec", 3)).setup().get();
        // The texture view gets a surface from the trim test's helper.
        AnimatedTrimActivityTest.surface(activity.textureView);
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now. The event comes from a pool and is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Converts with the button and returns the bytes of the WebP named in the result. */
    private static byte[] convert(AnimatedTextActivity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        // The convert button is checked as disabled whichever button started the conversion,
        // including skip.
        assertFalse(activity.findViewById(R.id.btnConvertir).isEnabled());
        AnimatedTrimActivityTest.awaitLong(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result names the WebP's file. Its bytes are read so the two runs can be compared.
        String path = shadowOf(activity).getResultIntent().getStringExtra("animated_text_ready_webp_path");
        return Files.readAllBytes(new File(path).toPath());
    }

    @Test
    public void textIsSentWhereItWasPlacedAndChangesTheSticker() throws Exception {
        Uri video = AnimatedTrimActivityTest.video(temp.getRoot());
        AnimatedTextActivity activity = open(video);
        ((EditText) activity.findViewById(R.id.etText)).setText("HI");
        ((LinearLayout) activity.findViewById(R.id.colorsRow)).getChildAt(3).performClick();
        // Waits until the text view is laid out, so its position and size are real.
        AnimatedTrimActivityTest.awaitLong(() -> activity.overlayTextView.getWidth() > 0);
        StrokeTextView text = activity.overlayTextView;
        assertEquals(Color.RED, text.getCurrentTextColor());
        // Drag the text from the centre to the preview's top-left corner.
        touch(text, MotionEvent.ACTION_DOWN, 200, 200);
        // Touch coordinates are local to the view, so moving the pointer by 10 - x drags the
        // view's left edge to 10. For example, at x = 120 the pointer goes from 200 to 90, a move
        // of -110, leaving x at 10.
        touch(text, MotionEvent.ACTION_MOVE, 200 - text.getX() + 10, 200 - text.getY() + 10);
        touch(text, MotionEvent.ACTION_UP, 200 - text.getX() + 10, 200 - text.getY() + 10);
        assertEquals(10f, text.getX(), 0.5f);

        byte[] withText = convert(activity, R.id.btnConvertir);

        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/images/animated-overlay-1.png").openConnection();
        Bitmap overlay;
        try (InputStream in = connection.getInputStream()) {
            overlay = BitmapFactory.decodeStream(in);
        }
        assertEquals(512, overlay.getWidth());
        assertEquals(512, overlay.getHeight());
        // k maps preview pixels to overlay pixels. A preview 360 px wide gives k of about 1.42, so
        // the text's left edge at 10 lands near overlay x 14.
        float k = 512f / activity.previewBox.getWidth();
        int red = 0;
        for (int x = 0; x < 512; x++) {
            for (int y = 0; y < 512; y++) {
                int pixel = overlay.getPixel(x, y);
                // The text's rectangle in preview pixels, scaled by k. Every pixel outside it must
                // have alpha 0.
                boolean inText = x >= 10 * k && x < (10 + text.getWidth()) * k && y >= 10 * k && y < (10 + text.getHeight()) * k;
                if (!inText) {
                    assertEquals("outside the text at " + x + "," + y, 0, Color.alpha(pixel));
                } else if (Color.alpha(pixel) == 255 && Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50) {
                    red++;
                }
            }
        }
        // More than 200 opaque red pixels inside the rectangle show the text was drawn where it
        // was dropped.
        assertTrue("red pixels: " + red, red > 200);

        AnimatedTextActivity withoutText = open(video);
        byte[] skipped = convert(withoutText, R.id.btnOmitir);
        // Skipping uploads no second overlay, so the server answers 404. The output still begins
        // with the RIFF header of a WebP file and differs from the run with text.
        assertEquals(404, ((HttpURLConnection) new URL("http://127.0.0.1:8089/images/animated-overlay-2.png").openConnection()).getResponseCode());
        assertEquals("RIFF", new String(skipped, 0, 4, "US-ASCII"));
        assertFalse(Arrays.equals(withText, skipped));
    }
}
