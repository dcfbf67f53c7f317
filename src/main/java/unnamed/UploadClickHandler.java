/*
 * Handles clicks on the upload screen, with the action code chosen at construction selecting one
 * of five behaviors. Action 0 validates the pack form and decides whether new stickers go into the
 * current pack or a fresh one. It then records pending-upload state in preferences and submits a
 * StickerUploadTask to the activity's executor. Action 1 asks for confirmation before sending,
 * action 2 opens the sticker crop-mode dialog once the click cooldown has passed, and action 3
 * opens the same layout adapted for the tray image. Any other code starts a category load and
 * toggles the options panel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.ui.UploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

public final class UploadClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, so each behavior needs its own handler instance; values other than 0
     * to 3 all take the default branch.
     */
    public final int action;
    /**
     * Every branch reads and writes this activity's fields directly; the handler keeps no state of
     * its own beyond these two fields.
     */
    public final UploadActivity activity;

    public UploadClickHandler(UploadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UploadActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // This is the live selection list; it is copied before being handed to the
                // background task, so later additions or removals do not change the batch being
                // uploaded.
                ArrayList images = activity.selectedImages;
                // While an upload is running the click does nothing; isUploading becomes true only
                // after validation passes and the pending records are written.
                if (!activity.isUploading) {
                    // Checks run in order and stop at the first failure with a toast: trimmed name
                    // under 4 characters, trimmed publisher under 3, no tray bitmap, no selected
                    // images, then more than 30 images.
                    if (activity.nameInput.getText().toString().trim().length() < 4) {
                        StyledToast.make(activity.getApplicationContext(), 0,
                                activity.getResources().getString(R.string.name_short)).show();
                    } else if (activity.getPublisher().trim().length() < 3) {
                        StyledToast.make(activity.getApplicationContext(), 0,
                                activity.getResources().getString(R.string.publisher_short)).show();
                    } else if (activity.trayBitmap == null) {
                        StyledToast.make(activity.getApplicationContext(), 0,
                                activity.getResources().getString(R.string.tray_image_required)).show();
                    } else if (images.size() < 1) {
                        StyledToast.make(activity.getApplicationContext(), 0,
                                activity.getResources().getString(R.string.sticker_number_required)).show();
                    } else if (images.size() > 30) {
                        StyledToast.make(activity.getApplicationContext(), 0,
                                activity.getResources().getString(R.string.sticker_number_required_min)).show();
                    } else {
                        // Repeated packs with one name are numbered by the int stored under
                        // suffix_ plus that name; the default 1 keeps the name as typed, while 3
                        // turns Cats into Cats 3.
                        String name = StringUtils.textOf(activity.nameInput);
                        String suffixKey = "suffix_".concat(name);
                        int suffix = activity.getSharedPreferences("stickers_storage", Context.MODE_PRIVATE).getInt(suffixKey, 1);
                        String packName = suffix <= 1 ? name : name + " " + suffix;
                        // The current pack id and name come from the stickers_storage preferences
                        // and are null when nothing is stored, which sends control to the new-pack
                        // branch.
                        String packId = activity.getSharedPreferences("stickers_storage", Context.MODE_PRIVATE)
                                .getString("static_currentPackId", null);
                        String currentPackName = activity.getSharedPreferences("stickers_storage", Context.MODE_PRIVATE)
                                .getString("static_currentPackName", null);
                        int offset;
                        // Reuse the current pack only when it has the same name and room for the new stickers
                        if (packId != null && currentPackName != null && currentPackName.equals(name)) {
                            // offset is the count of stickers already stored in the pack and
                            // becomes the index of the first new sticker; with 25 stored and 4
                            // selected, the new files are sticker_25.webp to sticker_28.webp.
                            offset = FavoritesStore.getStickers(activity, packId).size();
                            // A pack holding 30 or more, or one that would pass 30 after adding,
                            // such as 28 stored plus 5 selected, gets a fresh random id with
                            // numbering restarted at 0.
                            if (offset >= 30) {
                                // nextInt(99999) yields 0 to 99998, so generated ids run from
                                // 10000 to 109998.
                                packId = String.valueOf(new Random().nextInt(99999) + 10000);
                                offset = 0;
                            } else if (images.size() + offset > 30) {
                                packId = String.valueOf(new Random().nextInt(99999) + 10000);
                                offset = 0;
                            }
                        } else {
                            // No stored pack, or a stored pack with another name, starts a new
                            // pack at offset 0.
                            packId = String.valueOf(new Random().nextInt(99999) + 10000);
                            offset = 0;
                        }
                        activity.packId = packId;
                        // The lists are rebuilt on every submission; emojis holds one empty
                        // string, and the same list object is passed to every new Sticker.
                        activity.newStickers = new ArrayList<>();
                        activity.emojis = new ArrayList<>();
                        activity.stickerFileNames = new ArrayList<>();
                        activity.emojis.add("");
                        // The pack carries the suffixed name, the publisher and the contact,
                        // privacy and license fields from the form, with tray_image.png as its
                        // tray file name; the remaining arguments are fixed strings.
                        activity.stickerPack = new StickerPack(activity.packId, packName, activity.getPublisher(),
                                "tray_image.png", "tray_image.png", "0", "0", "false", "false", "now", "1", "none",
                                "me", StringUtils.textOf(activity.emailInput), StringUtils.textOf(activity.websiteInput),
                                StringUtils.textOf(activity.privacyPolicyInput), StringUtils.textOf(activity.licenseInput),
                                "false", "false", "false", "true", "", "");
                        // Sticker numbering starts at offset, so appended files follow the count
                        // already stored rather than restarting at sticker_0.
                        for (int index = 0; index < images.size(); index++) {
                            int stickerIndex = offset + index;
                            activity.newStickers.add(new Sticker("sticker_" + stickerIndex + ".webp",
                                    NameFormatter.surround(stickerIndex, "sticker_", ".webp"),
                                    NameFormatter.surround(stickerIndex, "sticker_", ".webp"), activity.emojis));
                            activity.stickerFileNames.add("sticker_" + stickerIndex + ".webp");
                        }
                        // The pack's final list is the stickers already stored under the chosen id
                        // followed by the new ones, in that order.
                        ArrayList existingStickers = FavoritesStore.getStickers(activity, activity.stickerPack.identifier);
                        ArrayList allStickers = new ArrayList<>(existingStickers);
                        allStickers.addAll(activity.newStickers);
                        activity.stickerPack.setStickers(allStickers);
                        // uploadOffset and uploadCount describe this batch and feed both the
                        // pending records and the task arguments below.
                        activity.uploadOffset = offset;
                        activity.uploadCount = images.size();
                        // The id is read into a local before clearPendingState runs, and the tray
                        // path below is built from that local.
                        String currentPackId = activity.packId;
                        activity.clearPendingState();
                        // In this labeled block, break trayBackup continues the upload once the
                        // tray has been copied, while falling out of the inner if after a failed
                        // copy aborts it.
                        trayBackup: {
                            // When appending to an existing pack, keep a copy of its tray image first
                            if (offset > 0 && currentPackId != null && !currentPackId.trim().isEmpty()) {
                                // The tray is looked up at STICKERS_DIR, then the pack id, then
                                // the try folder, then tray_image.png.
                                File trayFile = new File(new File(new File(UploadActivity.STICKERS_DIR, currentPackId), "try"),
                                        "tray_image.png");
                                // A missing, non-regular or empty tray file needs no backup, so
                                // the upload goes on without one.
                                if (trayFile.exists() && trayFile.isFile() && trayFile.length() > 0L) {
                                    try {
                                        // createTempFile gives a unique name in the cache
                                        // directory, and the path stored under
                                        // static_pending_whatsapp_tray_backup records where the
                                        // copy is.
                                        File backupFile = File.createTempFile("static_tray_backup_", ".png",
                                                activity.getCacheDir());
                                        if (UploadActivity.copyFile(trayFile, backupFile)) {
                                            FavoritesStore.putString(activity,
                                                    "static_pending_whatsapp_tray_backup", backupFile.getAbsolutePath());
                                            break trayBackup;
                                        }
                                        // A failed copy removes the temp file before falling
                                        // through to the abort.
                                        if (backupFile.exists()) {
                                            backupFile.delete();
                                        }
                                    } catch (Exception e) {
                                        // Any exception, including one from createTempFile, clears
                                        // pending state and then falls through to the same abort.
                                        activity.clearPendingState();
                                    }
                                    // An existing tray that cannot be backed up aborts the upload,
                                    // with a message, so the pack is never appended to without a
                                    // copy.
                                    StyledToast.make(activity.getApplicationContext(), 0,
                                            activity.getResources().getString(R.string.tray_backup_error)).show();
                                    // The batch counters and the uploading flag are reset so the
                                    // next click starts validation again.
                                    activity.uploadOffset = 0;
                                    activity.uploadCount = 0;
                                    activity.isUploading = false;
                                    return;
                                }
                            }
                        }
                        String pendingPackId = activity.packId;
                        // Pending records are written only for a non-blank id and a positive
                        // count, with Math.max clamping stored values at 0; putInt takes the value
                        // before the key, unlike putString.
                        if (pendingPackId != null && !pendingPackId.trim().isEmpty() && activity.uploadCount > 0) {
                            FavoritesStore.putString(activity, "static_pending_whatsapp_pack_id", activity.packId);
                            FavoritesStore.putInt(activity, Math.max(0, activity.uploadOffset),
                                    "static_pending_whatsapp_offset");
                            FavoritesStore.putInt(activity, Math.max(0, activity.uploadCount),
                                    "static_pending_whatsapp_count");
                        }
                        // Set before submission so a second click is ignored from here on.
                        activity.isUploading = true;
                        // The task gets copies of the lists and values captured now, so later
                        // changes to the activity's fields or lists do not alter what it uploads.
                        ArrayList stickersCopy = new ArrayList<>(allStickers);
                        String nameText = StringUtils.textOf(activity.nameInput);
                        Bitmap trayBitmap = activity.trayBitmap;
                        StickerPack pack = activity.stickerPack;
                        String uploadPackId = activity.packId;
                        int uploadOffset = activity.uploadOffset;
                        int uploadCount = activity.uploadCount;
                        ArrayList imagesCopy = new ArrayList<>(images);
                        ArrayList stickersList = new ArrayList<>(stickersCopy);
                        // A null name text becomes an empty string before reaching the task.
                        String safeName = nameText == null ? "" : nameText;
                        Context applicationContext = activity.getApplicationContext();
                        long startTimestamp = activity.startTimestamp;
                        try {
                            activity.uploadFuture = activity.executor.submit(new StickerUploadTask(activity, trayBitmap,
                                    pack, uploadPackId, uploadOffset, uploadCount, imagesCopy, stickersList, safeName,
                                    applicationContext, startTimestamp));
                        } catch (RejectedExecutionException e) {
                            // When the executor refuses the task, cleanupPack runs for this id and
                            // the upload state is reset instead.
                            activity.cleanupPack(uploadPackId);
                            activity.resetUploadState();
                        }
                    }
                }
                return;
            }
            case 1:
                // Asks for confirmation first: the positive button hands off to
                // ActionClickListener3 with code 3, the negative one to DialogClickListener with
                // code 1.
                DialogBuilder dialog = new DialogBuilder(activity);
                dialog.setTitle(R.string.upload_grid_upload_title);
                dialog.setMessage(R.string.upload_grid_static_upload_message);
                dialog.setPositiveButton(R.string.upload_grid_send, new ActionClickListener3(3, activity));
                dialog.setNegativeButton(R.string.upload_grid_cancel, new DialogClickListener(1));
                dialog.show();
                return;
            case 2:
                // Clicks before nextClickAllowedAt, on the elapsedRealtime clock, are ignored;
                // this branch only reads that deadline and never sets it.
                if (SystemClock.elapsedRealtime() >= activity.nextClickAllowedAt) {
                    Dialog cropDialog = new Dialog(activity);
                    cropDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    cropDialog.setCancelable(true);
                    Window window = cropDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    }
                    cropDialog.setContentView(R.layout.crop_mode_dialog);
                    // Circle, rectangle, no-crop and edit-layers views are used without null
                    // checks and must exist in the layout; only direct add is optional.
                    RelativeLayout cropCircle = (RelativeLayout) cropDialog.findViewById(R.id.relative_layout_crop_as_circle);
                    RelativeLayout cropRect = (RelativeLayout) cropDialog.findViewById(R.id.relative_layout_crop_as_rect);
                    RelativeLayout noCrop = (RelativeLayout) cropDialog.findViewById(R.id.relative_layout_no_crop);
                    RelativeLayout directAdd = (RelativeLayout) cropDialog.findViewById(R.id.relative_layout_direct_add);
                    // The CropModeClickListener codes here are 0 no crop, 1 direct add, 7 edit
                    // layers, 2 circle and 3 rectangle; the tray dialog below uses 4 to 6.
                    noCrop.setOnClickListener(new CropModeClickListener(activity, cropDialog, 0));
                    if (directAdd != null) {
                        directAdd.setOnClickListener(new CropModeClickListener(activity, cropDialog, 1));
                    }
                    cropDialog.findViewById(R.id.relative_layout_edit_layers).setOnClickListener(new CropModeClickListener(activity, cropDialog, 7));
                    cropCircle.setOnClickListener(new CropModeClickListener(activity, cropDialog, 2));
                    cropRect.setOnClickListener(new CropModeClickListener(activity, cropDialog, 3));
                    cropDialog.show();
                    return;
                }
                return;
            case 3:
                // Reuses the crop_mode_dialog layout for the tray image, swapping the title and
                // subtitle text and binding no crop, circle and rectangle to codes 4, 5 and 6.
                Dialog trayDialog = new Dialog(activity);
                trayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                trayDialog.setCancelable(true);
                Window trayWindow = trayDialog.getWindow();
                if (trayWindow != null) {
                    trayWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                trayDialog.setContentView(R.layout.crop_mode_dialog);
                TextView title = (TextView) trayDialog.findViewById(R.id.crop_mode_title);
                TextView subtitle = (TextView) trayDialog.findViewById(R.id.crop_mode_subtitle);
                if (title != null) {
                    title.setText(R.string.upload_grid_static_tray_title);
                }
                if (subtitle != null) {
                    subtitle.setText(R.string.upload_grid_static_tray_subtitle);
                }
                LinearLayout optionsRow = (LinearLayout) trayDialog.findViewById(R.id.crop_mode_options_row);
                LinearLayout bottomRow = (LinearLayout) trayDialog.findViewById(R.id.crop_mode_row_bottom);
                RelativeLayout trayCropCircle = (RelativeLayout) trayDialog.findViewById(R.id.relative_layout_crop_as_circle);
                RelativeLayout trayCropRect = (RelativeLayout) trayDialog.findViewById(R.id.relative_layout_crop_as_rect);
                RelativeLayout trayNoCrop = (RelativeLayout) trayDialog.findViewById(R.id.relative_layout_no_crop);
                RelativeLayout trayDirectAdd = (RelativeLayout) trayDialog.findViewById(R.id.relative_layout_direct_add);
                if (optionsRow != null) {
                    optionsRow.setWeightSum(3.0f);
                }
                if (trayDirectAdd != null) {
                    // The direct-add option is hidden here, and the row weights are changed to
                    // match the remaining options.
                    trayDirectAdd.setVisibility(View.GONE);
                }
                // Edit layers is hidden without a null check, unlike direct add, so the layout
                // must provide this view.
                trayDialog.findViewById(R.id.relative_layout_edit_layers).setVisibility(View.GONE);
                if (bottomRow != null) {
                    bottomRow.setWeightSum(1.0f);
                }
                if (trayNoCrop != null) {
                    ViewGroup.LayoutParams params = trayNoCrop.getLayoutParams();
                    // With no existing params, the height defaults to WRAP_CONTENT. Width 0 with
                    // weight 1 lets the option fill its row.
                    int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                    LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(0, height, 1.0f);
                    // Margins are zeroed so no gap remains around the option.
                    fillParams.setMargins(0, 0, 0, 0);
                    trayNoCrop.setLayoutParams(fillParams);
                }
                // trayNoCrop is null-checked above, but this call assumes it exists.
                trayNoCrop.setOnClickListener(new CropModeClickListener(activity, trayDialog, 4));
                // Circle and rectangle are bound without null checks, so the layout must contain
                // both views.
                trayCropCircle.setOnClickListener(new CropModeClickListener(activity, trayDialog, 5));
                trayCropRect.setOnClickListener(new CropModeClickListener(activity, trayDialog, 6));
                trayDialog.show();
                return;
            default:
                // The categories are loaded once, in the background, behind a progress dialog.
                if (!activity.isDataLoaded) {
                    // The category request is asynchronous: enqueue returns at once,
                    // LassoListenerAdapter with code 12 receives the result, and the panel toggle
                    // below runs immediately.
                    activity.progressDialog = DialogUtils.showLoadingDialog(activity, activity.getString(R.string.operation_progress));
                    AppHolder.getInstance().getComponent().getAllCategories().enqueue(new LassoListenerAdapter(12, activity));
                }
                // Toggles the options panel and flips the arrow icon to match.
                if (activity.optionsPanel.getVisibility() == View.VISIBLE) {
                    activity.optionsPanel.setVisibility(View.GONE);
                    activity.expandArrow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down, activity.getTheme()));
                    return;
                }
                activity.optionsPanel.setVisibility(View.VISIBLE);
                activity.expandArrow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up, activity.getTheme()));
                return;
        }
    }
}
