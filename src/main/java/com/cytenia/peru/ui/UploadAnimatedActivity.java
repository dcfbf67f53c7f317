package com.cytenia.peru.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppDialog;
import unnamed.CropParams;
import unnamed.HandleSet;
import unnamed.MediaImportTask;
import unnamed.ProgressDialogHelper;
import unnamed.StickerResult;
import unnamed.TextStyleState;

/**
 * The animated counterpart of UploadActivity: its name, publisher, tray, checks, storage and upload,
 * with stickers made from videos. A picked video goes to the trim screen; a sticker it already made
 * is added as it is, otherwise MediaImportTask frames the chosen ≤3 s segment as the trim screen
 * says and the server's conversion makes it a 512×512 animated WebP.
 */
public class UploadAnimatedActivity extends UploadActivity {

    public static final int DEFAULT_STATE = 0;
    public static int status = DEFAULT_STATE;

    /** Set by the progress dialog's cancel button; the import checks it once the clip is rendered. */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    private final AtomicBoolean converting = new AtomicBoolean();
    public ActivityResultLauncher<String> pickVideo;
    public ActivityResultLauncher<Intent> trimVideo;
    public ActivityResultLauncher<String> pickForEditor;
    public ActivityResultLauncher<Intent> editVideo;
    public ProgressDialogHelper importDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.upload_animated_title);
        // An empty result (the picker was cancelled) does nothing; a picked video always goes
        // through the trim screen first.
        pickVideo = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                trimVideo.launch(new Intent(this, AnimatedTrimActivity.class).putExtra("animated_trim_video_uri", uri.toString()));
            }
        });
        // Only RESULT_OK with data reaches onTrimmed, so a trim left by back or cancel adds
        // nothing.
        trimVideo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) onTrimmed(result.getData());
        });
        findViewById(R.id.upload_add_sticker).setOnClickListener(v -> pickVideo.launch("video/*"));
        // Beside the trim import: a long press makes the sticker in the v2 animated editor.
        pickForEditor = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) editVideo.launch(new Intent(this, AnimatedStickerEditorV2Activity.class).setData(uri));
        });
        editVideo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The v2 editor answers with a file path, not a URI, so it is wrapped as a file
                // URI here.
                addSticker(Uri.fromFile(new File(result.getData().getStringExtra(AnimatedStickerEditorV2Activity.EXTRA_RESULT_PATH))));
            }
        });
        // Returning true consumes the long press, so the short-click picker does not also open.
        findViewById(R.id.upload_add_sticker).setOnLongClickListener(v -> {
            pickForEditor.launch("video/*");
            return true;
        });
        findViewById(R.id.upload_add_sticker).setTooltipText(getString(R.string.upload_animated_editor_hint));
    }

    /** The trim screen's result: its finished sticker, or the segment and framing to import. */
    public void onTrimmed(Intent data) {
        // The text screen's finished sticker is checked before the trim screen's; either one skips
        // the import.
        String ready = data.getStringExtra("animated_text_ready_webp_path");
        if (ready == null) ready = data.getStringExtra("animated_trim_ready_webp_path");
        if (ready != null) {
            addSticker(Uri.fromFile(new File(ready)));
            return;
        }
        CropParams params = new CropParams();
        // Missing extras fall back to a zero-size box and video, scale 1 and no pan.
        params.viewWidth = data.getIntExtra("animated_trim_box_w", 0);
        params.viewHeight = data.getIntExtra("animated_trim_box_h", 0);
        params.videoWidth = data.getIntExtra("animated_trim_video_w", 0);
        params.videoHeight = data.getIntExtra("animated_trim_video_h", 0);
        params.scale = data.getFloatExtra("animated_trim_scale", 1f);
        params.offsetX = data.getFloatExtra("animated_trim_tx", 0f);
        params.offsetY = data.getFloatExtra("animated_trim_ty", 0f);
        // Set before the task starts, because convert's progress callback writes to importDialog.
        importDialog = new ProgressDialogHelper(this);
        importDialog.setTitle(getString(R.string.loc101b_progress_title));
        ((AppDialog) importDialog.dialog).setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.common_cancel),
                (dialog, which) -> cancelled.set(true));
        importDialog.show();
        // A missing start falls back to 0 ms, the start of the video.
        executor.execute(new MediaImportTask(this, Uri.parse(data.getStringExtra("animated_trim_video_uri")), params,
                importDialog, data.getLongExtra("animated_trim_start_ms", 0L)));
    }

    /** The extension of the picked file's type, such as ".mp4" (".mp4" when it is unknown). */
    public String fileExtension(Uri uri) {
        // Without a resolver type, the extension is taken from the URI text itself.
        String type = getContentResolver().getType(uri);
        String extension = type == null ? MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // MimeTypeMap answers without the dot, so "video/mp4" gives "mp4", returned as ".mp4".
        return extension == null || extension.isEmpty() ? ".mp4" : "." + extension;
    }

    public void copyToFile(Uri uri, File file) throws IOException {
        // The output file is opened before the null check, so an unreadable URI still leaves it
        // created and empty. Both streams close on every path.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1.
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        }
    }

    /**
     * No file encodes video on the device: the server's conversion cuts `seconds` from startSec and
     * frames the clip as the trim screen showed it (box, video size, scale and pan), and the
     * animated WebP it answers is written to out.
     */
    public void renderCroppedVideo(File in, File out, double startSec, int seconds, int viewWidth, int viewHeight,
                                   int videoWidth, int videoHeight, float scale, float offsetX, float offsetY, Object options) throws IOException {
        // The framing travels in a TextStyleState: textScale and textX/textY carry the trim
        // screen's zoom and pan.
        TextStyleState framing = new TextStyleState();
        framing.boxWidth = viewWidth;
        framing.boxHeight = viewHeight;
        framing.videoWidth = videoWidth;
        framing.videoHeight = videoHeight;
        framing.textScale = scale;
        framing.textX = offsetX;
        framing.textY = offsetY;
        StickerResult result = convert(in, startSec, seconds, framing);
        // The converted file is deleted only after a successful copy.
        if (!copyFile(result.file, out)) throw new IOException("cannot write " + out);
        result.file.delete();
    }

    /**
     * Adds the clip as a sticker: an animated WebP (a rendered clip) as it is, a video converted
     * from startSec, covering the square.
     */
    public void handleVideo(File file, double startSec, int seconds) throws IOException {
        // An already valid output is added as it is; anything else is converted with a default,
        // empty framing.
        File sticker = HandleSet.isValidOutput(file) ? file : convert(file, startSec, seconds, new TextStyleState()).file;
        // addSticker always runs on the UI thread, whichever thread calls this.
        runOnUiThread(() -> addSticker(Uri.fromFile(sticker)));
    }

    private StickerResult convert(File video, double startSec, int seconds, TextStyleState framing) throws IOException {
        // All conversions share the one converting flag; progress is posted to importDialog on the
        // UI thread.
        StickerResult result = new HandleSet(this, converting, (percent, title, detail) -> runOnUiThread(() -> {
            importDialog.setMessage(detail);
            importDialog.setProgress(percent);
        })).generate(Uri.fromFile(video), Math.round(startSec * 1000), seconds, framing);
        // A failed conversion surfaces as an IOException that carries the result's error text.
        if (!result.success) throw new IOException(result.error);
        return result;
    }
}
