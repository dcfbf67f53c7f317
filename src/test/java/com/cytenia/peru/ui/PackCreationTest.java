/*
 * Robolectric tests for making sticker packs on the upload screen and managing them in the
 * creations list. The helpers write solid-colour PNGs to the cache directory and feed them back as
 * picker results. Each pick clicks a button, picks a crop option in the dialog that opens, and
 * answers the started activity. The tests cover a full upload ending on the server and in the
 * creations screen, the validation rules, deleting a creation, circle cropping, and the cutout
 * canvas path. A signed-in session is set up through signInAna before the upload screen opens.
 */
package com.cytenia.peru.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.PackApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppHolder;
import unnamed.UploadClickHandler;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PackCreationTest extends ServerTest {

    /** An opaque PNG the test makes, as a file Uri a picker could return. */
    private static Uri image(String name, int color) throws Exception {
        // A 40×30 bitmap filled with one colour, so every pixel is opaque. The shorter side, 30,
        // is the width the circle-crop test expects after cropping.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file is named after the name argument, so calling image twice with the same name
        // overwrites the first file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the crop-mode dialog with the button, picks the option, and answers the picker. */
    private static void pick(UploadActivity upload, int button, int option, Intent result) {
        // The order matters: the button opens the crop-mode dialog, the option starts the picker
        // for a result, and only then can that recorded start be answered.
        // getNextStartedActivityForResult also consumes the recorded start.
        upload.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, result);
    }

    private static UploadActivity uploadScreen() throws Exception {
        // The sign-in has to happen before the activity is built, so the screen opens for a
        // signed-in user.
        signInAna();
        return Robolectric.buildActivity(UploadActivity.class).setup().get();
    }

    @Test
    public void aCreatedPackIsStoredUploadedAndListedInMyCreations() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With nobody signed in, tapping the button leaves the LOGGED session value empty. After
        // uploadScreen signs in, the same button starts UploadActivity.
        home.findViewById(R.id.fab).performClick();
        assertTrue(session().getString("LOGGED", "").isEmpty());
        UploadActivity upload = uploadScreen();
        home.findViewById(R.id.fab).performClick();
        assertEquals(UploadActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        upload.nameInput.setText("Sunny Days");
        // The tray image goes through the no-crop option with a single data Uri.
        pick(upload, R.id.upload_tray_image, R.id.relative_layout_no_crop, new Intent().setData(image("tray", Color.YELLOW)));
        // Three images travel as ClipData, the multiple-selection form of a picker result. They
        // are added through the direct-add option, which starts no cropping step.
        ClipData three = ClipData.newRawUri("", image("a", Color.RED));
        three.addItem(new ClipData.Item(image("b", Color.GREEN)));
        three.addItem(new ClipData.Item(image("c", Color.BLUE)));
        Intent picked = new Intent();
        picked.setClipData(three);
        pick(upload, R.id.upload_add_sticker, R.id.relative_layout_direct_add, picked);
        upload.findViewById(R.id.upload_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Uploading runs only after the confirmation dialog's positive button, and the screen
        // finishes when it is done.
        await(upload::isFinishing);

        File dir = new File(UploadActivity.STICKERS_DIR, upload.packId);
        // Each sticker is written as sticker_0.webp to sticker_2.webp in a folder named by packId,
        // and each file must be non-empty.
        for (int i = 0; i < 3; i++) assertTrue(new File(dir, "sticker_" + i + ".webp").length() > 0);
        // With the "created" order, the newest pack is first on page 0.
        PackApi newest = AppHolder.getInstance().getComponent().getAllPacks(0, "created").execute().body().get(0);
        assertEquals("Sunny Days", newest.name);
        assertEquals(3, newest.getStickers().size());
        // Finishing also starts the creations screen, which then lists the new pack once loading
        // ends.
        assertEquals(MyCreationsActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        MyCreationsActivity creations = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        await(() -> !creations.loading);
        assertTrue(names(creations.packs).contains("Sunny Days"));
    }

    @Test
    public void eachRuleShowsItsMessageAndUploadsNothing() throws Exception {
        UploadActivity upload = uploadScreen();
        // Each step fixes only the field the previous check refused, so the rules are met one at a
        // time. A three-letter name is refused but four letters pass; a two-letter publisher is
        // refused but three letters pass.
        upload.nameInput.setText("Cat");
        assertRefused(upload, R.string.name_short);
        upload.nameInput.setText("Cats");
        upload.publisherInput.setText("Al");
        assertRefused(upload, R.string.publisher_short);
        upload.publisherInput.setText("Ana");
        assertRefused(upload, R.string.tray_image_required);
        // The tray bitmap is set directly, which skips the picker.
        upload.trayBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        assertRefused(upload, R.string.sticker_number_required);
        Uri one = image("one", Color.RED);
        // Thirty-one entries, all the same Uri, are still refused, this time with the
        // sticker_number_required_min message.
        for (int i = 0; i < 31; i++) upload.selectedImages.add(one);
        assertRefused(upload, R.string.sticker_number_required_min);
        // Summed over the first three pages of created packs, the total must still be ten, so none
        // of the refused attempts reached the server.
        assertEquals(10, AppHolder.getInstance().getComponent().getAllPacks(0, "created").execute().body().size()
                + AppHolder.getInstance().getComponent().getAllPacks(1, "created").execute().body().size()
                + AppHolder.getInstance().getComponent().getAllPacks(2, "created").execute().body().size());
    }

    private static void assertRefused(UploadActivity upload, int message) {
        // Calls the upload click handler directly with a null view. It then checks the latest
        // toast against the expected message and checks that no upload was started.
        new UploadClickHandler(upload, 0).onClick(null);
        assertEquals(upload.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isUploading);
    }

    @Test
    public void deletingACreationRemovesItFromTheListAndTheServer() throws Exception {
        signInAna();
        MyCreationsActivity creations = Robolectric.buildActivity(MyCreationsActivity.class).setup().get();
        // The signed-in account starts with three creations in the list.
        await(() -> creations.packs.size() == 3);
        // The row position comes from the pack's index in the list, so the delete button that gets
        // clicked belongs to that pack.
        creations.list.findViewHolderForAdapterPosition(names(creations.packs).indexOf("Happy Cats"))
                .itemView.findViewById(R.id.creation_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> creations.packs.size() == 2);
        assertFalse(names(creations.packs).contains("Happy Cats"));
        // The server agrees: page 0 of this account's packs now holds two.
        List<PackApi> mine = AppHolder.getInstance().getComponent().getMyPacks(0, 1).execute().body();
        assertEquals(2, mine.size());
    }

    @Test
    public void aCircleCropLeavesTheCornersTransparent() throws Exception {
        UploadActivity upload = uploadScreen();
        pick(upload, R.id.upload_add_sticker, R.id.relative_layout_crop_as_circle, new Intent().setData(image("red", Color.RED)));
        Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The crop intent may carry no component. In that case a plain Activity stands in, and its
        // result code and intent are passed back to the upload screen.
        Activity cropper = Robolectric.buildActivity(crop.getComponent() == null ? Activity.class
                : Class.forName(crop.getComponent().getClassName()).asSubclass(Activity.class), crop).setup().get();
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(1, upload.selectedImages.size());
        Bitmap cropped = BitmapFactory.decodeFile(upload.selectedImages.get(0).getPath());
        // Cropping the 40×30 red image as a circle gives a 30-pixel-wide picture. Its corners
        // (0,0) and (29,29) are fully transparent, while the centre (15,15) stays opaque red.
        assertEquals(30, cropped.getWidth());
        assertEquals(0, Color.alpha(cropped.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cropped.getPixel(29, 29)));
        assertEquals(Color.RED, cropped.getPixel(15, 15));
    }

    @Test
    public void noCropOpensTheCutoutCanvasWhoseResultBecomesASticker() throws Exception {
        UploadActivity upload = uploadScreen();
        pick(upload, R.id.upload_add_sticker, R.id.relative_layout_no_crop, new Intent().setData(image("blue", Color.BLUE)));
        Intent cutout = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The no-crop option for a sticker opens EditorActivity instead of adding the image
        // directly.
        assertEquals(EditorActivity.class.getName(), cutout.getComponent().getClassName());
        File result = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blue.png");
        // The editor's result is a file path. The upload screen turns it into a file Uri and adds
        // it as the first selected image.
        shadowOf(upload).receiveResult(cutout, Activity.RESULT_OK,
                new Intent().putExtra(EditorActivity.CUTOUT_EXTRA_RESULT, result.getAbsolutePath()));
        assertEquals(Uri.fromFile(result), upload.selectedImages.get(0));
    }

    /**
     * Keeps the pack names in list order, so indexOf can map a name to its row position.
     */
    private static List<String> names(List<StickerPack> packs) {
        List<String> names = new java.util.ArrayList<>();
        for (StickerPack pack : packs) names.add(pack.name);
        return names;
    }
}
