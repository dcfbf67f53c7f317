/*
 * Runs on a worker thread: writes a pack's files under STICKERS_DIR/packId, uploads them in one
 * blocking multipart call, and only after the server answers with code 200 records the pack on the
 * device. The tray is scaled to a 96×96 PNG; each of count new images becomes
 * sticker_(offset+i).webp, copied as is for an animated upload or fitted into a 512×512 square
 * otherwise. Any exception in writing, uploading or storing counts as failure. The outcome is
 * posted to the main thread, where success opens My creations and closes the screen, and failure
 * calls cleanupPack with a message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.ApiResponse;
import com.cytenia.peru.ui.MyCreationsActivity;
import com.cytenia.peru.ui.UploadAnimatedActivity;
import com.cytenia.peru.ui.UploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Builds a pack made on the device and uploads it, off the main thread: the tray (96×96 PNG) and
 * each new image as a 512×512 WebP sticker under the pack's folder, AppComponent.uploadPack, then,
 * once the server has it, the pack in the device's list and the account's creations. The screen hears the outcome on the
 * main thread: on success it opens My creations and closes.
 */
public final class StickerUploadTask implements Runnable {
    private final UploadActivity activity;
    private final Bitmap trayBitmap;
    private final StickerPack pack;
    private final String packId;
    /**
     * Number given to the first new sticker file, so new files follow the existing ones.
     */
    private final int offset;
    /**
     * How many entries of images are written; images must hold at least this many.
     */
    private final int count;
    private final List<Uri> images;
    /**
     * Every sticker of the pack; all of them are uploaded, not just the new ones.
     */
    private final List<Sticker> stickers;
    private final String name;
    private final Context context;
    private final long startTimestamp;

    /**
     * The raw ArrayList arguments are stored unchecked as List<Uri> and List<Sticker>.
     */
    public StickerUploadTask(UploadActivity activity, Bitmap trayBitmap, StickerPack pack, String packId, int offset, int count,
                             ArrayList images, ArrayList stickers, String name, Context context, long startTimestamp) {
        this.activity = activity;
        this.trayBitmap = trayBitmap;
        this.pack = pack;
        this.packId = packId;
        this.offset = offset;
        this.count = count;
        this.images = images;
        this.stickers = stickers;
        this.name = name;
        this.context = context;
        this.startTimestamp = startTimestamp;
    }

    @Override
    public void run() {
        boolean uploaded;
        try {
            File dir = new File(UploadActivity.STICKERS_DIR, packId);
            // The tray goes into a "try" subfolder; mkdirs also creates the pack folder.
            File tray = new File(new File(dir, "try"), "tray_image.png");
            tray.getParentFile().mkdirs();
            // Scaled to 96×96 regardless of the source's aspect ratio.
            write(Bitmap.createScaledBitmap(trayBitmap, 96, 96, true), Bitmap.CompressFormat.PNG, tray);
            for (int i = 0; i < count; i++) {
                // E.g. offset 3 and count 2 give sticker_3.webp and sticker_4.webp.
                File sticker = new File(dir, "sticker_" + (offset + i) + ".webp");
                // An animated pack's stickers are the converted animated WebPs themselves.
                if (activity instanceof UploadAnimatedActivity) {
                    // The URI's path is used as a local file path.
                    if (!UploadActivity.copyFile(new File(images.get(i).getPath()), sticker)) throw new IOException("cannot copy " + sticker);
                } else {
                    write(square(images.get(i)), Bitmap.CompressFormat.WEBP, sticker);
                }
            }
            uploaded = upload(dir, tray);
            // Storing happens only after the server accepted the pack; an exception while storing
            // still makes the result false.
            if (uploaded) store();
        } catch (Exception e) {
            // Covers unreadable images, file errors, network errors and failed stores alike.
            uploaded = false;
        }
        // An effectively final copy so the lambda below can capture it.
        boolean success = uploaded;
        // finish touches the activity's views, so it must run on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> finish(success));
    }

    /** The image fitted into a transparent 512×512 square. */
    private Bitmap square(Uri uri) throws Exception {
        Bitmap source;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // An image that cannot be decoded gives null here and the next lines throw, which run
            // reports as failure.
            source = BitmapFactory.decodeStream(in);
        }
        Bitmap sticker = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // Fits the longer side to 512: e.g. 1024×512 gives scale 0.5, a 512×256 image drawn from y
        // 128 to 384, leaving transparent bands above and below.
        float scale = 512f / Math.max(source.getWidth(), source.getHeight());
        float width = source.getWidth() * scale, height = source.getHeight() * scale;
        new Canvas(sticker).drawBitmap(source, null, new RectF((512 - width) / 2, (512 - height) / 2, (512 + width) / 2, (512 + height) / 2),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return sticker;
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG, being lossless, ignores it.
            bitmap.compress(format, 100, out);
        }
    }

    /** The pack joins the device's packs and the account's creations. */
    private void store() {
        pack.setStickers(stickers);
        ArrayList<StickerPack> packs = FavoritesStore.load(context, FavoritesStore.CREATED_PACKS);
        // Walking backwards lets remove(i) run without skipping entries; any earlier pack with
        // this id is replaced rather than duplicated.
        for (int i = packs.size() - 1; i >= 0; i--) {
            if (packId.equals(packs.get(i).identifier)) packs.remove(i);
        }
        packs.add(pack);
        FavoritesStore.savePacks(context, FavoritesStore.CREATED_PACKS, packs);
        String account = PackStorage.currentAccountId(context);
        // The id goes into both the account's creations list and the list of all creations, at
        // most once each.
        for (String key : new String[] {PackStorage.creationsKey(account), "my_creations_all_ids_v1"}) {
            ArrayList<String> ids = FavoritesStore.loadIds(context, key);
            if (!ids.contains(packId)) ids.add(packId);
            FavoritesStore.saveIds(context, key, ids);
        }
        // Marks this pack as the current static pack, by id and name.
        context.getSharedPreferences("stickers_storage", Context.MODE_PRIVATE).edit()
                .putString("static_currentPackId", packId).putString("static_currentPackName", name).apply();
    }

    private boolean upload(File dir, File tray) throws Exception {
        MediaType png = MediaType.get("image/png");
        MediaType webp = MediaType.get("image/webp");
        List<MultipartBody.Part> files = new ArrayList<>();
        // Each sticker's file must exist in the pack folder under its imageFileName.
        for (Sticker sticker : stickers) {
            files.add(MultipartBody.Part.createFormData("files[]", sticker.imageFileName,
                    RequestBody.create(new File(dir, sticker.imageFileName), webp)));
        }
        ArrayList<String> categories = new ArrayList<>();
        // Category ids are sent as one comma-joined string, e.g. 3 and 7 give "3,7".
        for (Integer id : activity.selectedCategories) categories.add(String.valueOf(id));
        SessionManager session = new SessionManager(context);
        // execute() blocks until the server answers, which is why this whole task runs off the
        // main thread.
        Response<ApiResponse> response = AppHolder.getInstance().getService().uploadPack(
                MultipartBody.Part.createFormData("tray_image", "tray_image.png", RequestBody.create(tray, png)),
                files, files.size(), packId, session.getValue("TOKEN_USER"), pack.name, pack.publisher,
                pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite, pack.licenseAgreementWebsite,
                TextUtils.join(",", categories)).execute();
        // Success needs an HTTP success, a body, and a body code of 200.
        return response.isSuccessful() && response.body() != null && Integer.valueOf(200).equals(response.body().getCode());
    }

    private void finish(boolean success) {
        if (success) {
            activity.resetUploadState();
            Toast.makeText(context, R.string.upload_done, Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MyCreationsActivity.class));
            activity.finish();
        } else {
            // The failure path cleans up the pack before resetting the upload state.
            activity.cleanupPack(packId);
            activity.resetUploadState();
            Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
