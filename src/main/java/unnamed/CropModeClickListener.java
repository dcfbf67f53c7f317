package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytenia.peru.ui.UploadActivity;

/**
 * The crop-mode dialog's choices. Stickers: 0 no crop (the cutout canvas), 1 direct add (several
 * images as they are), 2 circle, 3 rectangle, 7 edit with layers (the layer editor in production
 * mode). Tray: 4 no crop, 5 circle, 6 rectangle. Each closes the dialog and opens the image
 * picker; the pick goes where the mode says.
 */
public final class CropModeClickListener implements View.OnClickListener {
    private final UploadActivity activity;
    private final Dialog dialog;
    private final int mode;

    public CropModeClickListener(UploadActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first; the stored mode is what decides where the picked image goes.
        dialog.dismiss();
        activity.cropMode = mode;
        // Only mode 1 picks several images; every other mode uses the single-image picker.
        if (mode == 1) {
            activity.pickImages.launch("image/*");
        } else {
            activity.pickImage.launch("image/*");
        }
    }
}
