package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.cytenia.peru.editor.v2.PrepareImageV2Activity;
import com.cytenia.peru.ui.UploadActivity;

/**
 * Dialog button actions by kind. Kind 2: the prepare editor starts over from its original image.
 * Kind 3: the upload confirmation's send button checks and uploads the pack.
 */
public final class ActionClickListener3 implements DialogInterface.OnClickListener {

    private final int kind;
    private final Object target;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            // Sends through the upload button's own handler, kind 0, with no view.
            new UploadClickHandler((UploadActivity) target, 0).onClick(null);
            return;
        }
        // Any other kind does nothing.
        if (kind != 2) return;
        PrepareImageV2Activity activity = (PrepareImageV2Activity) target;
        // setBitmap drops the result, its rotation and the history, and takes its own copies.
        Bitmap original = activity.imageView.getOriginalBitmapCopy();
        activity.imageView.setBitmap(original);
        // getOriginalBitmapCopy hands back a copy this method owns, so it is recycled here.
        EditorDraftStore.recycleQuietly(original);
    }
}
