/*
 * Robolectric tests that drive the animated-pack upload screen: they pick a video, answer the trim
 * screen, wait on the screen's worker, and then check what the pack server and the other screens
 * hold. The shadow of MediaMetadataRetriever answers every file it was not told about as a 5 s
 * 320x240 video. When a test sets the static latch `reading`, the shadow also parks the reading
 * thread, so the test can cancel in the middle of an import. In each test, importVideo comes
 * before awaitImport, which drains the screen's executor and then the main looper so that results
 * posted back to the UI thread are in place before the asserts run.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.PackApi;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import unnamed.AppHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", shadows = AnimatedPackTest.CopiedVideoRetriever.class)
public class AnimatedPackTest extends ServerTest {

    /** Reading the copy waits here, when a test sets it, until the test lets it go on. */
    static volatile CountDownLatch reading;
    /**
     * The shadow counts this down when a read reaches the pause. It is static and its count is
     * one, so once tripped it stays open for every later read in the same run. Only the cancel
     * test waits on it.
     */
    static final CountDownLatch readingStarted = new CountDownLatch(1);

    /** The import reads its own copy of the test's video, under a name made at run time: the
     * retriever takes any file it was told nothing about as that 5 s 320x240 video. */
    @Implements(MediaMetadataRetriever.class)
    public static class CopiedVideoRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            // Files registered with the shadow keep their own metadata. Only a file with no
            // registered value for the key falls through to the fixed answers below.
            String known = super.extractMetadata(keyCode);
            if (known != null) return known;
            // With `reading` null this step is skipped and the fixed answers return at once. The
            // pause happens on whatever thread asks for metadata, which during an import is the
            // screen's worker.
            if (reading != null) {
                readingStarted.countDown();
                try {
                    // await gives up after 30 s and returns false without throwing, so a latch
                    // that is never released only delays the read.
                    reading.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interrupt is rethrown as an AssertionError rather than swallowed.
                    throw new AssertionError(e);
                }
            }
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION) return "5000";
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) return "320";
            if (keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) return "240";
            // Any other key gets null.
            return null;
        }
    }

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Signs in before the screen is built. setup() takes the activity through create, start and
     * resume.
     */
    private static UploadAnimatedActivity uploadScreen() throws Exception {
        signInAna();
        return Robolectric.buildActivity(UploadAnimatedActivity.class).setup().get();
    }

    /** Picks the video and answers the trim screen with the segment from 1 s, framed to cover. */
    private static void importVideo(UploadAnimatedActivity upload, Uri video) {
        upload.findViewById(R.id.upload_add_sticker).performClick();
        // The add button starts the picker for a result. Feeding the picked Uri back as the
        // result's data makes the screen start the trim screen next.
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        Intent trim = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(AnimatedTrimActivity.class.getName(), trim.getComponent().getClassName());
        // A 3 s window from 1000 to 4000 ms, and a 300x300 box over the 320x240 video at scale
        // 1.25 with no offset. The scaled frame is 400x300, so it fills the box's height exactly
        // and overhangs its width by 100.
        shadowOf(upload).receiveResult(trim, Activity.RESULT_OK, new Intent()
                .putExtra("animated_trim_video_uri", video.toString())
                .putExtra("animated_trim_start_ms", 1000L).putExtra("animated_trim_end_ms", 4000L)
                .putExtra("animated_trim_box_w", 300).putExtra("animated_trim_box_h", 300)
                .putExtra("animated_trim_video_w", 320).putExtra("animated_trim_video_h", 240)
                .putExtra("animated_trim_scale", 1.25f).putExtra("animated_trim_tx", 0f).putExtra("animated_trim_ty", 0f));
    }

    /** Waits until the import queued on the screen's worker has ended. */
    private static void awaitImport(UploadAnimatedActivity upload) throws Exception {
        // An empty task is queued after the import and waited on for up to 90 s. Idling the main
        // looper then runs whatever the import posted to the UI thread.
        upload.executor.submit(() -> { }).get(90, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anImportedVideoBecomesAnAnimatedStickerAndThePackUploadsAsAnimated() throws Exception {
        UploadAnimatedActivity upload = uploadScreen();
        importVideo(upload, AnimatedTrimActivityTest.video(temp.getRoot()));
        awaitImport(upload);
        assertEquals(1, upload.selectedImages.size());
        AnimatedTrimActivityTest.animated512(upload.selectedImages.get(0).getPath());

        // Two more stickers as the trim screen's own conversion returns them, and a tray.
        for (int i = 0; i < 2; i++) {
            // onTrimmed is called directly with a ready WebP, which skips conversion. Reusing the
            // first sticker's file twice brings the pack to three.
            upload.onTrimmed(new Intent().putExtra("animated_trim_ready_webp_path", upload.selectedImages.get(0).getPath()));
        }
        // The tray is set directly instead of being picked, with a 96x96 bitmap.
        upload.trayBitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        upload.nameInput.setText("Moving Colours");
        upload.findViewById(R.id.upload_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AnimatedTrimActivityTest.awaitLong(upload::isFinishing);

        // Page 0 of the pack list sorted by "created", whose first entry is the pack just made.
        PackApi newest = AppHolder.getInstance().getComponent().getAllPacks(0, "created").execute().body().get(0);
        assertEquals("Moving Colours", newest.name);
        assertEquals(3, newest.getStickers().size());
        // animatedStickerPack is a string, so it is compared with "true".
        assertEquals("true", newest.animatedStickerPack);
        MyCreationsActivity creations = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        // Polls until the creations screen has finished loading before reading its list.
        await(() -> !creations.loading);
        assertEquals("Moving Colours", creations.packs.get(0).name);
        assertEquals("true", creations.packs.get(0).animatedStickerPack);
    }

    @Test
    public void theDrawerOffersTheAnimatedPackBesideTheStillOne() throws Exception {
        signInAna();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer item is handed straight to the selection listener. The next started activity
        // must be the animated upload screen.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_create_animated));
        assertEquals(UploadAnimatedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoThatCannotBeCopiedShowsTheErrorDialogAndAddsNothing() throws Exception {
        UploadAnimatedActivity upload = uploadScreen();
        // The Uri points at a file that was never written in the temp folder, so copying it fails.
        importVideo(upload, Uri.fromFile(new File(temp.getRoot(), "missing.mp4")));
        awaitImport(upload);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The error dialog is recognised by its title text anywhere under its decor view, not by
        // its type.
        assertTrue(findText(error.getWindow().getDecorView(), upload.getString(R.string.import_failed_title)) != null);
        assertTrue(upload.selectedImages.isEmpty());
    }

    @Test
    public void cancellingMidWayStopsWithoutASticker() throws Exception {
        UploadAnimatedActivity upload = uploadScreen();
        // The latch is set before the import starts, so the first unregistered metadata read on
        // the worker blocks.
        reading = new CountDownLatch(1);
        // The import has copied the video and is converting it when the user cancels.
        importVideo(upload, AnimatedTrimActivityTest.video(temp.getRoot()));
        // Waiting until the worker is actually blocked makes the cancel land mid-import, not
        // before it starts or after it ends.
        assertTrue(readingStarted.await(30, TimeUnit.SECONDS));
        ((ProgressDialog) upload.importDialog.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The worker is released only after the cancel has run on the main looper. `reading` is
        // reset to null because it is static and would otherwise block reads in later tests.
        reading.countDown();
        reading = null;
        awaitImport(upload);
        assertTrue(upload.cancelled.get());
        assertTrue(upload.selectedImages.isEmpty());
    }
}
