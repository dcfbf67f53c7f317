/*
 * Runs the screen where one image is prepared in V2PrepareImageView: moving, erasing with a brush,
 * lasso cutting, rotating and changing contrast. onCreate sets up the system bars and insets and
 * binds every control. It then takes the first image source that works: a complete saved draft, a
 * decodable file path, or the image picker. A draft is kept in the "prepare" slot of
 * EditorDraftStore. onBackPressed and onPause both go through startSave, which copies the bitmaps
 * and saves them on a background executor. The finishing flag makes sure a back press leads to
 * exactly one save.
 */
package com.cytenia.peru.editor.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ColorResolver;
import unnamed.DraftSaveTask;
import unnamed.EditorDraftStore;
import unnamed.PaddingInsetsListener;
import unnamed.FontLoadCallback;
import unnamed.ViewAttachHelper;
import unnamed.LegacyBarController;
import unnamed.ApiTwentySixBarController;
import unnamed.ViewCompatHelper;
import unnamed.ApiThirtyBarController;
import unnamed.PickImageContract;
import unnamed.ApiThirtyFiveBarController;
import unnamed.WindowFlagsHelper;
import unnamed.LassoListenerAdapter;
import unnamed.ActivityEventListener;
import unnamed.ToolbarClickListener;
import unnamed.SeekBarChangeAdapter;
import unnamed.WindowCompatHelper;

public class PrepareImageV2Activity extends AppCompatActivity {

    /** Read by every toolbar action and by TaskRunner case 21; nothing sets it. */
    public static int pickerMode;

    /**
     * Holds the bitmaps and the current mode; the save methods read from it, and a null
     * originalBitmap means there is nothing to save yet.
     */
    public V2PrepareImageView imageView;
    public TextView undoButton;
    public TextView redoButton;

    public TextView eraseButton;
    public TextView restoreButton;
    public TextView cutButton;
    public TextView moveButton;
    public TextView contrastButton;
    /**
     * Shown only in mode 1 (erase), as decided in setEditMode.
     */
    public View brushPanel;
    /**
     * Lasso actions and hint are visible only in mode 3, and the actions only once a lasso exists
     * (see updateLassoHint).
     */
    public View lassoActions;
    public TextView lassoHint;
    public View loadingView;
    public SeekBar brushSizeBar;
    public TextView brushValue;

    /** True, sobald die Activity per Zurueck verlassen wird; onPause speichert dann nicht erneut. */
    public boolean finishing = false;

    /** Bild-Auswahl; das Ergebnis verarbeitet der ActivityEventListener. */
    public final ActivityResultLauncher imagePicker =
            registerForActivityResult(
                    new PickImageContract(0),
                    new ActivityEventListener(this));

    /** Oeffnet die Bild-Auswahl fuer Bilder. */
    private void pickImage() {
        // The MIME filter is the contract's input; null means no launch options. If the user
        // cancels, nothing is loaded here, so the screen stays without an image until the listener
        // acts.
        imagePicker.launch("image/*", null);
    }

    // region ----------- Bild laden / speichern --------------------------------------------

    /** Dekodiert ein Uri-Bild mit Zweierpotenz-Downsampling auf hoechstens 1800 px Kantenlaenge. */
    public final Bitmap decodeBitmapFromUri(Uri uri) throws IOException {
        // Erst nur die Bilddimensionen lesen, um passende inSampleSize zu wählen
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode returns no bitmap and only fills outWidth and
        // outHeight. This stream is consumed, so a second stream is opened for the real decode.
        bounds.inJustDecodeBounds = true;
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, bounds);
        }

        // Zielauflösung: max. 1800×1800
        final int TARGET_WIDTH = 1800;
        final int TARGET_HEIGHT = 1800;
        int sample = 1;
        // The sample is doubled until both sides fit. Example: 4000x3000 gives 2000x1500 at 2,
        // which is still too wide, then 1000x750 at 4, which fits. If the bounds could not be
        // read, the dimensions stay -1, the loop never runs and the sample stays 1.
        while (bounds.outWidth / sample > TARGET_WIDTH || bounds.outHeight / sample > TARGET_HEIGHT) {
            sample *= 2; // Nur Zweierpotenzen
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = Math.max(1, sample);
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // Try-with-resources closes both streams even when decoding throws. openInputStream throws
        // FileNotFoundException (an IOException) for an unreadable uri, and an undecodable image
        // returns null to the caller.
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            Bitmap bmp = BitmapFactory.decodeStream(is, null, opts);
            if (bmp != null) {
                // JPEG sources decode without alpha. Marking the bitmap as having alpha makes
                // transparent pixels written later count when it is drawn.
                bmp.setHasAlpha(true);
            }
            return bmp;
        }
    }

    // endregion ---------- Bild laden / speichern --------------------------------------------

    // region ----------- Edit-Modus / UI ---------------------------------------------------

    /** Sichert Original-Kopie, Ergebnis und Rotationsschritte asynchron als Draft. */
    public final void startSave() {
        // Nur innerhalb einer aktiven Editor-Session speichern
        if (!EditorDraftStore.hasActiveSlot(this, "prepare")) return;
        // No image is loaded yet (for example while the picker is open), so nothing is saved.
        if (imageView.originalBitmap == null) {
            return;
        }
        int rotation = imageView.getRotationSteps();
        // This copy belongs to this method until it is handed to the task, so every early return
        // below has to recycle it.
        Bitmap originalSnapshot = imageView.getOriginalBitmapCopy();
        Bitmap resultSnapshot = imageView.getResultBitmap();
        // Without a result there is no draft to write; only the original copy needs freeing,
        // because the result is null.
        if (resultSnapshot == null) {
            if (originalSnapshot != null && !originalSnapshot.isRecycled()) {
                originalSnapshot.recycle();
            }
            return;
        }
        // The task gets the application context rather than the activity, since it may run after
        // the activity has finished.
        Context appContext = getApplicationContext();
        if (appContext == null) {
            EditorDraftStore.recycleQuietly(originalSnapshot);
            EditorDraftStore.recycleQuietly(resultSnapshot);
            return;
        }
        long token;
        // The generation is read under the store's lock, so the task carries the value that was
        // current when it was submitted.
        synchronized (EditorDraftStore.lock) {
            token = EditorDraftStore.generation; // aktuelle Generation fuer den Speicher-Task
        }
        // After a successful execute the task owns both snapshots. If the executor rejects the
        // task with a RuntimeException, ownership stays here and both are recycled.
        try {
            // Speichern auf dem Hintergrund-Executor
            EditorDraftStore.executor.execute(new DraftSaveTask(token, appContext, originalSnapshot, resultSnapshot, rotation));
        } catch (RuntimeException e) {
            EditorDraftStore.recycleQuietly(originalSnapshot);
            EditorDraftStore.recycleQuietly(resultSnapshot);
        }
    }

    /** Speichert das aktuelle Ergebnis synchron als Draft. */
    public final void saveDirectly() {
        // Runs on the calling thread. Unlike startSave, it passes a null result on to saveDraft
        // instead of returning early.
        if (!EditorDraftStore.hasActiveSlot(this, "prepare")) return;
        if (imageView.originalBitmap == null) {
            return;
        }
        Bitmap originalSnapshot = imageView.getOriginalBitmapCopy();
        Bitmap resultSnapshot = imageView.getResultBitmap();
        // The finally block frees both snapshots even if saveDraft throws; the null checks cover a
        // missing copy or result.
        try {
            EditorDraftStore.saveDraft(this, originalSnapshot, resultSnapshot, imageView.getRotationSteps());
        } finally {
            // Schnappschuesse nach dem Speichern freigeben
            if (originalSnapshot != null && !originalSnapshot.isRecycled()) originalSnapshot.recycle();
            if (resultSnapshot != null && !resultSnapshot.isRecycled()) resultSnapshot.recycle();
        }
    }

    /**
     * Modes as used here: 0 highlights the move chip; 1 highlights erase and shows the brush
     * panel; 3 highlights cut and shows the lasso UI. Any other value shows neither panel and no
     * highlighted chip. setMode must run first, because updateLassoHint rereads the mode from the
     * view.
     */
    public final void setEditMode(int mode) {
        imageView.setMode(mode);

        brushPanel.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        if (mode == 3) {
            updateLassoHint(imageView.hasLasso);
        } else {
            lassoHint.setVisibility(View.GONE);
            lassoActions.setVisibility(View.GONE);
        }
        updateToolButtons();
    }

    public final void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Called again by the lasso listener when a lasso appears or is cleared. Outside mode 3 it
     * hides both lasso views whatever hasLasso says.
     */
    public final void updateLassoHint(boolean hasLasso) {
        if (imageView.getMode() != 3) {
            lassoHint.setVisibility(View.GONE);
            lassoActions.setVisibility(View.GONE);
            return;
        }
        lassoHint.setVisibility(View.VISIBLE);
        if (hasLasso) {
            lassoHint.setText(getString(R.string.v2_prepare_lasso_marked));
            lassoActions.setVisibility(View.VISIBLE);
        } else {
            lassoHint.setText(getString(R.string.v2_prepare_lasso_hint));
            lassoActions.setVisibility(View.GONE);
        }
    }

    public final void updateToolButtons() {
        styleChip(eraseButton, imageView.getMode() == 1);
        // Restore-Chip wird nie als aktiv markiert
        styleChip(restoreButton, false);
        styleChip(cutButton, imageView.getMode() == 3);
        styleChip(moveButton, imageView.getMode() == 0);
    }

    /**
     * Selected chips get the selected background, green bold text; all others get the plain
     * background and dark grey normal text.
     */
    public static void styleChip(TextView chip, boolean selected) {
        chip.setBackgroundResource(selected ? R.drawable.v2_bg_prepare_chip_selected : R.drawable.v2_bg_prepare_chip);
        chip.setTextColor(selected ? 0xFF148348 : 0xFF3A3A3A);
        chip.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public final void onBackPressed() {
        // Saves only while a "prepare" draft slot is active.
        if (EditorDraftStore.hasActiveSlot(this, "prepare")) {
            startSave();
        }
        // Set before finish(), so the onPause that follows sees it and skips a second save.
        finishing = true; // kein zweiter Autosave in onPause
        finish();
    }

    @Override
    public final void onPause() {
        // Wurde nicht per Zurueck verlassen, den Draft hier sichern
        if (!finishing && EditorDraftStore.hasActiveSlot(this, "prepare")) {
            startSave();
        }
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status- und Navigationsleiste in colorPrimaryDark einfaerben
        Window window = getWindow();
        WindowCompatHelper.enableEdgeToEdge(window);
        int barColor = ColorResolver.getColor(this, R.color.colorPrimaryDark);
        window.setStatusBarColor(barColor);
        window.setNavigationBarColor(barColor);
        // Contrast enforcement on the bars exists only from API 29, so it is switched off only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowFlagsHelper.disableStatusBarContrast(window);
            WindowFlagsHelper.disableNavigationBarContrast(window);
        }
        // Insets-Controller je nach API-Level
        {
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            FontLoadCallback windowInsetsController;
            // One controller per API range, newest first. Passing false for light bars asks for
            // light icons on the dark bar colour.
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                windowInsetsController = new ApiThirtyFiveBarController(window);
            } else if (sdk >= Build.VERSION_CODES.R) {
                windowInsetsController = new ApiThirtyBarController(window);
            } else if (sdk >= Build.VERSION_CODES.O) {

                windowInsetsController = new ApiTwentySixBarController(window);
            } else {
                windowInsetsController = new LegacyBarController(window);
            }
            windowInsetsController.setLightStatusBars(false);
            windowInsetsController.setLightNavigationBars(false);
        }

        setContentView(R.layout.activity_prepare_image_v2);
        View root = findViewById(R.id.v2_prepare_root);
        // The layout's own padding is read before the listener is installed, so the listener gets
        // it as its base values.
        int paddingLeft = root.getPaddingLeft();
        int paddingTop = root.getPaddingTop();
        int paddingRight = root.getPaddingRight();
        int paddingBottom = root.getPaddingBottom();
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(this, paddingLeft, paddingTop, paddingRight, paddingBottom, 1);
        ViewCompatHelper.setInsetsListener(root, insetsListener);
        ViewAttachHelper.requestInsets(root);

        imageView = findViewById(R.id.v2_prepare_image_view);
        undoButton = findViewById(R.id.v2_prepare_undo);
        redoButton = findViewById(R.id.v2_prepare_redo);
        eraseButton = findViewById(R.id.v2_prepare_erase);
        restoreButton = findViewById(R.id.v2_prepare_restore);
        cutButton = findViewById(R.id.v2_prepare_cut);
        moveButton = findViewById(R.id.v2_prepare_move);
        brushPanel = findViewById(R.id.v2_prepare_brush_panel);
        lassoActions = findViewById(R.id.v2_prepare_lasso_actions);
        lassoHint = findViewById(R.id.v2_prepare_lasso_hint);
        loadingView = findViewById(R.id.v2_prepare_loading);
        brushSizeBar = findViewById(R.id.v2_prepare_brush_size);
        brushValue = findViewById(R.id.v2_prepare_brush_value);
        contrastButton = findViewById(R.id.v2_prepare_contrast);

        // Every toolbar button uses the same listener class with its own action code; codes 0 to
        // 12 are each used once.
        findViewById(R.id.v2_prepare_back).setOnClickListener(new ToolbarClickListener(this, 6));

        undoButton.setOnClickListener(new ToolbarClickListener(this, 10));
        redoButton.setOnClickListener(new ToolbarClickListener(this, 11));
        findViewById(R.id.v2_prepare_ai).setOnClickListener(new ToolbarClickListener(this, 12));
        eraseButton.setOnClickListener(new ToolbarClickListener(this, 0));
        restoreButton.setOnClickListener(new ToolbarClickListener(this, 1));
        cutButton.setOnClickListener(new ToolbarClickListener(this, 2));
        moveButton.setOnClickListener(new ToolbarClickListener(this, 3));
        findViewById(R.id.v2_prepare_rotate).setOnClickListener(new ToolbarClickListener(this, 4));
        findViewById(R.id.v2_prepare_lasso_cancel).setOnClickListener(new ToolbarClickListener(this, 5));
        findViewById(R.id.v2_prepare_lasso_apply).setOnClickListener(new ToolbarClickListener(this, 7));
        contrastButton.setOnClickListener(new ToolbarClickListener(this, 8));
        findViewById(R.id.v2_prepare_continue).setOnClickListener(new ToolbarClickListener(this, 9));

        // The view starts in move mode, which matches the chip state set by updateToolButtons
        // below.
        imageView.setMode(0);
        imageView.setHistoryListener(new ActivityEventListener(this));
        imageView.setLassoListener(new LassoListenerAdapter(2, this));
        // Start-Pinselgroesse 64 (SeekBar-Position 56)
        brushSizeBar.setProgress(56);
        imageView.setBrushSize(64f);
        brushValue.setText(String.valueOf(64));
        // The listener is attached after setProgress, so the starting position does not fire a
        // change callback.
        brushSizeBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(2, this));
        updateToolButtons();

        // Gespeicherten Draft wiederherstellen statt ein neues Bild zu laden
        boolean resumed = getIntent().getBooleanExtra("v2_resume_editor_draft", false);
        // A draft is restored only when the intent asks for it and the slot is still active;
        // otherwise the input image is loaded.
        if (resumed && EditorDraftStore.hasActiveSlot(this, "prepare")) {
            Bitmap original = readDraftBitmap("prepare_original.png");
            Bitmap working = readDraftBitmap("prepare_working.png");
            // Both files must decode. The finally block recycles them right after loadImages, so
            // the view has to keep its own copies.
            if (original != null && working != null) {
                try {
                    imageView.loadImages(original, working, readDraftRotationSteps());
                    updateToolButtons();
                    updateLassoHint(false);
                    contrastButton.setText(imageView.getContrastLabel());
                } finally {
                    // Geladene Bitmaps freigeben
                    if (!original.isRecycled()) original.recycle();
                    if (!working.isRecycled()) working.recycle();
                }
                // Skips the file loading and the picker below.
                return; // imagePicker nicht starten!
            }
            // Unvollstaendiger Draft: verwerfen und normal weiter
            if (original != null && !original.isRecycled()) original.recycle();
            if (working != null && !working.isRecycled()) working.recycle();
            // The draft is cleared, and loading continues with the path or uri extras below.
            EditorDraftStore.clearDraft(this);
        }

        // Eingabebild per Dateipfad, ersatzweise ueber das Extra "uri"
        String inputPath = getIntent().getStringExtra("v2_prepare_input_path");
        // The path extra wins unless it is blank. Either value goes to decodeFile, so it has to be
        // a file system path; anything else decodes to null and ends in the picker.
        String rawUri = (inputPath != null && !inputPath.trim().isEmpty())
                ? inputPath
                : getIntent().getStringExtra("uri");
        if (rawUri == null || rawUri.trim().isEmpty()) {
            pickImage(); // ohne Eingabebild die Bild-Auswahl oeffnen
            return;
        }
        try {
            // Zweimal-Decode: Bounds lesen → inSampleSize wählen → echt dekodieren
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // For a missing or unreadable file, outWidth and outHeight stay -1, the loop is
            // skipped, and the second decode returns null.
            BitmapFactory.decodeFile(rawUri, bounds);

            final int MAX_DIM = 1800;
            int sample = 1;
            // Same halving as decodeBitmapFromUri. Example: 3600x2400 becomes 1800x1200 at sample
            // 2 and stops, because 1800 is not greater than the limit.
            while (bounds.outWidth / sample > MAX_DIM || bounds.outHeight / sample > MAX_DIM) {
                sample *= 2;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = Math.max(1, sample);
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bmp = BitmapFactory.decodeFile(rawUri, opts);
            // Turns a failed decode into an exception, so the catch below shows the error toast
            // and opens the picker.
            if (bmp == null) throw new IllegalStateException(getString(R.string.v2_error_invalid_image));
            bmp.setHasAlpha(true);
            imageView.setBitmap(bmp);
            // Recycled right after setBitmap, so the view must not keep a reference to this
            // bitmap.
            if (!bmp.isRecycled()) bmp.recycle();
        } catch (Exception e) {
            // Fehlgeschlagenes Laden → Bild-Auswahl oeffnen
            Toast.makeText(this, getString(R.string.v2_prepare_open_image_error), Toast.LENGTH_SHORT).show();
            pickImage();
        }
    }

    // endregion ----------- Edit-Modus / UI ---------------------------------------------------

    /** Liest eine Bitmap des gespeicherten Drafts; null bei fehlender oder nicht lesbarer Datei. */
    private Bitmap readDraftBitmap(String fileName) {
        File file = EditorDraftStore.getDraftFile(this, fileName, false);
        // A missing or unusable draft file gives null, which the caller treats as an incomplete
        // draft.
        if (!EditorDraftStore.isUsableFile(file)) return null;
        try {
            // Draft files are decoded at full size without downsampling; a file that cannot be
            // decoded also gives null.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bmp != null) bmp.setHasAlpha(true);
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /** Liest die Rotationsschritte des Drafts (0..3). */
    private int readDraftRotationSteps() {
        // A missing value means 0. Java's % keeps the sign, so -1 % 4 is -1 and becomes 3, while 5
        // becomes 1 and -4 becomes 0.
        int steps = getSharedPreferences("v2_editor_draft_meta", MODE_PRIVATE)
                .getInt("rotation_steps", 0) % 4;
        return steps < 0 ? steps + 4 : steps;
    }
}
