package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;

import java.io.IOException;

/**
 * The prepare editor's picker result: the picked image is loaded into the editor; with none
 * picked (cancelled) or an unreadable one the screen is left. Also its undo/redo listener.
 */
public final class ActivityEventListener implements ActivityResultCallback<Uri>, HistoryListener {

    public final PrepareImageV2Activity activity;

    public ActivityEventListener(PrepareImageV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null URI means the picker was cancelled; the screen closes.
        if (uri == null) {
            activity.finish();
            return;
        }
        try {
            Bitmap bitmap = activity.decodeBitmapFromUri(uri);
            // A bitmap that cannot be decoded is treated like any other failure below.
            if (bitmap == null) throw new IOException(activity.getString(R.string.v2_error_invalid_image));
            // setBitmap keeps its own copies.
            activity.imageView.setBitmap(bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            // Any exception, from decoding or from setBitmap, shows the same message and leaves
            // the screen.
            Toast.makeText(activity, activity.getString(R.string.v2_prepare_open_image_error), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
