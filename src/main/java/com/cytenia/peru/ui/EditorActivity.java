/*
 * Decodes the image named by the intent, hands it to a DrawView and wires the tool, keep, undo,
 * redo, size and done controls to it. Each tool button sets one DrawAction on the canvas. Keep,
 * undo, redo, a lifted finger and the initial setup each post the same TaskRunner on the canvas,
 * so it runs after the current event has been handled. Done writes the canvas's current bitmap to
 * a new cache file, and the activity then finishes with its path.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ColorChangeListener;
import unnamed.DrawAction;
import unnamed.TaskRunner;

/**
 * The cutout canvas: opens the image of the extra "uri" (a file path, or a content or file Uri) in
 * a DrawView to erase, lasso-keep or auto-clear, and returns RESULT_OK with the edited image as a
 * PNG file whose path is the extra {@link #CUTOUT_EXTRA_RESULT}.
 */
public class EditorActivity extends AppCompatActivity {

    /**
     * Key of the result extra holding the absolute path of the saved PNG; callers read it after
     * RESULT_OK.
     */
    public static final String CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT";

    public DrawView canvasView;
    public ImageView preview;
    /**
     * Same order as the actions array in onCreate: the button at index i selects actions[i].
     */
    private Button[] tools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        canvasView = findViewById(R.id.editor_canvas);
        preview = findViewById(R.id.editor_preview);
        canvasView.undoButton = findViewById(R.id.editor_undo);
        canvasView.redoButton = findViewById(R.id.editor_redo);
        canvasView.setLoadingModal(findViewById(R.id.editor_loading));
        canvasView.setMagnifierOverlayView(findViewById(R.id.editor_magnifier));
        canvasView.setLassoPathListener(new ColorChangeListener(findViewById(R.id.editor_keep)));
        Bitmap image = null;
        // The caller must supply the "uri" extra; without it uri is null and the startsWith call
        // below throws.
        String uri = getIntent().getStringExtra("uri");
        // A leading slash marks a plain path such as "/data/x.png", opened with FileInputStream;
        // anything else, such as a content: or file: string, is parsed as a Uri for the content
        // resolver. Try-with-resources closes the stream even if decoding throws.
        try (InputStream in = uri.startsWith("/") ? new FileInputStream(uri) : getContentResolver().openInputStream(Uri.parse(uri))) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
        }
        // decodeStream returns null for data it cannot decode, and an IOException leaves image
        // null, so both cases end here. The activity finishes without calling setResult, so the
        // caller gets RESULT_CANCELED.
        if (image == null) {
            Toast.makeText(this, R.string.editor_open_error, Toast.LENGTH_SHORT).show();
            finish();
            // Stops the setup, since the steps below would otherwise run on a finishing activity
            // that has no bitmap.
            return;
        }
        canvasView.setBitmap(image);

        tools = new Button[]{findViewById(R.id.editor_erase), findViewById(R.id.editor_lasso),
                findViewById(R.id.editor_auto_clear), findViewById(R.id.editor_zoom)};
        // Must have the same length and order as tools; an extra button would index past the end
        // of this array.
        DrawAction[] actions = {DrawAction.MANUAL_CLEAR, DrawAction.LASSO_KEEP, DrawAction.AUTO_CLEAR, DrawAction.ZOOM};
        for (int i = 0; i < tools.length; i++) {
            DrawAction action = actions[i];
            // The action is copied into a new local on each pass so each lambda captures its own
            // value; i itself is not effectively final and cannot be captured.
            tools[i].setOnClickListener(v -> selectTool(v, action));
        }
        // Erase is the starting tool; selectTool both highlights its button and sets the canvas
        // action.
        selectTool(tools[0], DrawAction.MANUAL_CLEAR);
        findViewById(R.id.editor_keep).setOnClickListener(v -> {
            // The lasso is committed first, so the posted task runs only after the keep has been
            // applied.
            canvasView.commitLasso();
            canvasView.post(new TaskRunner(14, this));
        });
        canvasView.undoButton.setOnClickListener(v -> {
            canvasView.undo();
            canvasView.post(new TaskRunner(14, this));
        });
        canvasView.redoButton.setOnClickListener(v -> {
            canvasView.redo();
            canvasView.post(new TaskRunner(14, this));
        });
        // A finished stroke updates the preview once DrawView has handled the touch.
        canvasView.setOnTouchListener((v, event) -> {
            // Returning false lets DrawView still receive every event; returning true would
            // consume it, and the canvas would never see the stroke.
            if (event.getAction() == MotionEvent.ACTION_UP) v.post(new TaskRunner(14, this));
            return false;
        });
        SeekBar size = findViewById(R.id.editor_size);
        // The starting width comes from the bar's current progress, so the canvas matches the bar
        // before the user moves it.
        canvasView.setStrokeWidth(size.getProgress());
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes the width directly: progress 40 gives setStrokeWidth(40).
                // fromUser is ignored, so changes made in code apply as well.
                canvasView.setStrokeWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.editor_done).setOnClickListener(v -> saveAndFinish());
        // Queued on the canvas, so this first run comes after onCreate has returned.
        canvasView.post(new TaskRunner(14, this));
    }

    private void selectTool(View button, DrawAction action) {
        // The buttons are compared by identity with the clicked view, so only the pressed button
        // ends up activated.
        for (Button tool : tools) tool.setActivated(tool == button);
        canvasView.setAction(action);
    }

    /** Shows the canvas as it would be saved in the preview. */
    public void updatePreview() {
        // saveAndFinish writes this same getCurrentBitmap result, so the preview shows the same
        // bitmap the file will get.
        preview.setImageBitmap(canvasView.getCurrentBitmap());
    }

    private void saveAndFinish() {
        try {
            // createTempFile puts a unique part between the prefix and the suffix, so each save
            // creates a new file instead of overwriting an earlier one.
            File file = File.createTempFile("cutout_tmp", ".png", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect, and the format keeps
                // the transparency of cleared areas.
                canvasView.getCurrentBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The path is absolute, so the caller can open it directly with a File.
            setResult(RESULT_OK, new Intent().putExtra(CUTOUT_EXTRA_RESULT, file.getAbsolutePath()));
            finish();
        } catch (IOException e) {
            // On failure the activity stays open with no result set, so the user can press Done
            // again.
            Toast.makeText(this, R.string.editor_save_error, Toast.LENGTH_SHORT).show();
        }
    }
}
