package unnamed;

import android.graphics.Bitmap;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Background job for one of three imports, picked by kind. The constructor used fixes what each
 * generic field holds, and run casts the fields back to those types. Kind 2 (the animated pack
 * screen's video import) stands in MediaImportTaskCases until that screen is built.
 */
public final class MediaImportTask implements Runnable {

    public final AppCompatActivity activity;
    public final Parcelable image;
    public final long timestamp;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public MediaImportTask(StaticStickerEditorProActivity activity, Bitmap bitmap, long timestamp, String path, Bitmap customBackground) {
        this.kind = 1;
        this.activity = activity;
        this.image = bitmap;
        this.timestamp = timestamp;
        this.payload = path;
        this.extra = customBackground;
    }

    /**
     * Same parameter types as the kind 1 constructor, but path comes before timestamp. Argument
     * order alone decides which kind is built.
     */
    public MediaImportTask(StaticStickerEditorProActivity activity, Bitmap bitmap, String path, long timestamp, Bitmap reuse) {
        this.kind = 0;
        this.activity = activity;
        this.image = bitmap;
        this.payload = path;
        this.timestamp = timestamp;
        this.extra = reuse;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StaticStickerEditorProActivity activity = (StaticStickerEditorProActivity) this.activity;
                Bitmap bitmap = (Bitmap) this.image;
                String path = (String) this.payload;
                Bitmap customBackground = (Bitmap) this.extra;
                int i = StaticStickerEditorProActivity.INITIAL_MODE;
                activity.getClass();
                String savedPath = "";
                // A save failure is ignored and processing continues with the default path.
                try {
                    savedPath = PackStorage.saveBitmap(activity, bitmap, path + "_bg");
                } catch (Exception e) {
                }
                long timestamp = this.timestamp;
                // The timestamp identifies the request. If a newer request replaced it, the saved
                // file is deleted and the bitmap recycled instead of being shown.
                if (activity.isRequestActive(timestamp)) {
                    activity.runOnUiThread(new EditorUiUpdate(activity, timestamp, savedPath, bitmap, path, customBackground));
                    return;
                }
                StaticStickerEditorProActivity.deleteFileQuietly(savedPath);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    return;
                }
                return;
            case 1:
                StaticStickerEditorProActivity activity2 = (StaticStickerEditorProActivity) this.activity;
                Bitmap original = (Bitmap) this.image;
                long time = this.timestamp;
                String stickerPath = (String) this.payload;
                Bitmap reuse = (Bitmap) this.extra;
                int i2 = StaticStickerEditorProActivity.INITIAL_MODE;
                String backupPath = null;
                // Any Throwable switches to the fallback callback. backupPath is still null if
                // saving failed, and set if the failure came later.
                try {
                    backupPath = PackStorage.saveBitmap(activity2, original, "crop_" + System.nanoTime());
                    activity2.runOnUiThread(new EditorUiUpdate(activity2, time, original, backupPath, stickerPath, reuse));
                    return;
                } catch (Throwable th) {
                }
                activity2.runOnUiThread(new ActivityCallback(activity2, original, backupPath, time, 3));
                return;
        }
    }
}
