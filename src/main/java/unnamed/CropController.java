/*
 * Builds its whole layout in code: a 44 dp hint row, the CropView filling the rest of the height,
 * and a 64 dp row of four equal-width buttons. CropListenerAdapter holds this controller as its
 * target, and setHasPath is the hook that enables Apply. apply() measures the drawn path, clips it
 * to the image, paints it as a mask and draws the bitmap through it. It then dismisses and hands
 * the result to the activity's worker.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * The layer editor's crop: a full-screen CropView over the image, where the user outlines the part
 * to keep (or switches to moving the view). Apply keeps the pixels inside the outline, cut to its
 * bounds; MediaImportTask saves the result and EditorUiUpdate puts it in the layer.
 */
public final class CropController extends Dialog {

    private final StaticStickerEditorProActivity activity;
    private final BaseImageLayer image;
    public final CropView cropView;
    public LinearLayout hintView;
    public TextView hintText;
    private final TextView applyButton;

    public CropController(StaticStickerEditorProActivity activity, BaseImageLayer image) {
        // A full-screen theme with no action bar, so the editor covers the whole window.
        super(activity, android.R.style.Theme_Material_Light_NoActionBar);
        this.activity = activity;
        this.image = image;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF17181A);
        hintView = ViewFactory.createRow(activity);
        hintView.setPadding(ViewFactory.dp(activity, 16), 0, ViewFactory.dp(activity, 16), 0);
        hintText = ViewFactory.createText(activity, activity.getString(R.string.pro2_crop_hint), 13f, 0xFFFFFFFF, false);
        hintView.addView(hintText);
        root.addView(hintView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 44)));
        cropView = new CropView(activity);
        // Height 0 with weight 1 gives the crop view whatever height the two fixed rows leave.
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout actions = ViewFactory.createRow(activity);
        TextView mode = addButton(actions, R.string.pro2_crop_move);
        mode.setOnClickListener(v -> {
            // Each tap flips CropView between mode 1 and mode 0 and relabels the button: move
            // while in mode 1, draw otherwise.
            cropView.setMode(cropView.getMode() == 1 ? 0 : 1);
            mode.setText(cropView.getMode() == 1 ? R.string.pro2_crop_move : R.string.pro2_crop_draw);
        });
        addButton(actions, R.string.pro2_crop_clear).setOnClickListener(v -> cropView.clearPath());
        addButton(actions, R.string.pro2_cancel).setOnClickListener(v -> dismiss());
        applyButton = addButton(actions, R.string.pro2_crop_apply);
        applyButton.setOnClickListener(v -> apply());
        root.addView(actions, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 64)));
        // Attached before the bitmap is set, so the view already has its listener when it receives
        // the image.
        cropView.setListener(new CropListenerAdapter(this));
        cropView.setBitmap(image.bitmap);
        setContentView(root);
    }

    private TextView addButton(LinearLayout row, int label) {
        TextView button = ViewFactory.createText(getContext(), getContext().getString(label), 13f, 0xFFFFFFFF, true);
        button.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes every button in the row share the width equally.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /** Apply works only once an outline exists. */
    public void setHasPath(boolean hasPath) {
        applyButton.setEnabled(hasPath);
        // A disabled Apply is dimmed to 40% opacity so it visibly cannot be used.
        applyButton.setAlpha(hasPath ? 1f : 0.4f);
    }

    private void apply() {
        RectF bounds = new RectF();
        cropView.path.computeBounds(bounds, true);
        // Clips to the image; for example, path bounds (-10,20,300,500) on a 200x400 bitmap become
        // (0,20,200,400), giving a 200x380 output.
        bounds.intersect(0, 0, image.bitmap.getWidth(), image.bitmap.getHeight());
        // Anything under one pixel in either direction makes Apply do nothing, and the dialog
        // stays open.
        if (bounds.width() < 1 || bounds.height() < 1) return;
        Bitmap cropped = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        // Shifts the canvas so the bounds' top-left lands at the origin; the path and the bitmap
        // are both drawn in image coordinates.
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is painted first as an opaque mask; SRC_IN then keeps bitmap pixels only where
        // the mask has alpha. Drawing in the other order would keep the whole rectangle.
        canvas.drawPath(cropView.path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image.bitmap, 0, 0, paint);
        dismiss();
        // Clears the activity's reference to this dialog once it is dismissed.
        activity.dialog = null;
        // The task gets the cropped bitmap, beginLoading's return value, the layer id and the
        // uncropped bitmap.
        activity.worker.execute(new MediaImportTask(activity, cropped, activity.beginLoading(R.string.pro2_loading), image.id, image.bitmap));
    }
}
