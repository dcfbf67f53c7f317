/*
 * Lets the user style and place text over a video preview, then returns the placement to whoever
 * started the activity. onCreate reads the video Uri, start offset, duration and placement values
 * from Intent extras, puts a TextureView where the layout's VideoView was, and builds font, size,
 * alignment, fill-color and outline-color controls. Each control gets a listener object that holds
 * this activity and works through its public fields and methods. onResume calls startPlayback only
 * when surfaceReady and playReady are both set. onStickerGenerated either returns the placement
 * extras plus a webp path with RESULT_OK and finishes, or re-enables the buttons.
 */
package com.cytenia.peru.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StickerResult;
import unnamed.TextStyleState;
import unnamed.BackPressedCallback;
import unnamed.ProgressDialogHelper;
import unnamed.AnimatedTrimHolder;
import unnamed.HandleSet;
import unnamed.FontSizeClickListener;
import unnamed.AppDialog;
import unnamed.ChipClickListener;
import unnamed.ActionClickListener2;
import unnamed.DelayedAction;
import unnamed.PreparedListener;
import unnamed.TextWatcherAdapter;
import unnamed.AdClickListener;
import unnamed.ViewCompatHelper;
import unnamed.ConvertClickListener;
import unnamed.WindowHelper;
import unnamed.SaveClickListener;
import unnamed.OutlineCheckListener;
import unnamed.FontSpinnerListener;
import unnamed.SurfaceListener;
import unnamed.ColorClickListener2;
import unnamed.TouchListener;

public class AnimatedTextActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Key for the action string in buildResultIntent; every other result extra reuses a key that
     * onCreate reads, so a result can be passed back in as input.
     */
    private static final String EXTRA_ACTION = "animated_text_action";

    public Uri videoUri;
    /**
     * Offset in milliseconds that startPlayback seeks to; it is narrowed to int there.
     */
    public long startMs = 0L;
    /**
     * Clip length in seconds; after onCreate it is at least 1.
     */
    public int durationSec = 3;

    /**
     * Placement values copied from the extras and back out unchanged in this class; they are
     * public, and buildStyleState and buildResultIntent take whatever values they hold at call
     * time.
     */
    public float textScale = 1f;
    public float textX = 0f;
    public float textY = 0f;
    /**
     * Zero when the matching extra is absent.
     */
    public int boxWidth = 0;
    public int boxHeight = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;

    public TextureView textureView;
    public MediaPlayer mediaPlayer;

    /**
     * onCreate assigns previewTextView the same view, so both fields name one StrokeTextView.
     */
    public StrokeTextView overlayTextView;

    public FrameLayout previewBox;
    public StrokeTextView previewTextView;

    /**
     * Outline color as "0x" plus six RGB hex digits with alpha masked off; for example Color.RED,
     * 0xFFFF0000, becomes "0xFF0000".
     */
    public String outlineColorHex = "0xFFFFFFFF";

    public ImageView guideOverlay;

    /**
     * Main-thread handler; onPause and onDestroy clear all of its pending work with
     * removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use by showProgress; onStickerGenerated and onDestroy dismiss it when it is
     * showing.
     */
    public ProgressDialogHelper progressDialog;
    /**
     * onDestroy calls shutdownNow on it when it is non-null.
     */
    public ExecutorService executor;

    /**
     * Cleared by onPause and onDestroy and set again by onResume.
     */
    public boolean active = true;
    /**
     * onResume restarts playback only when both this flag and surfaceReady are true.
     */
    public boolean playReady = false;
    public boolean surfaceReady = false;

    public final AtomicBoolean converting = new AtomicBoolean(false);

    /**
     * A Runnable that startPlayback posts after 80 ms.
     */
    public final AnimatedTrimHolder progressTicker = new AnimatedTrimHolder(2, this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);

        // Bound to this activity as lifecycle owner, so the dispatcher drops the callback once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(1, this));

        setContentView(R.layout.activity_animated_text);
        WindowHelper.applyWindowFlags(this);

        View statusBarInset = findViewById(R.id.animated_text_status_bar_inset);
        // The inset views are optional; the null checks let a layout leave them out.
        if (statusBarInset != null) {
            ViewCompatHelper.setInsetsListener(
                    statusBarInset, new AdClickListener(18));
            WindowHelper.requestInsetsWhenAttached(statusBarInset);
        }
        View scroll = findViewById(R.id.scroll);
        if (scroll != null) {
            WindowHelper.applyBottomInset(scroll);
        }

        String videoUriText = getIntent().getStringExtra("animated_text_video_uri");
        // The explicit extra takes priority; the Intent's data Uri is the fallback.
        if (videoUriText == null && getIntent().getData() != null) {
            videoUriText = getIntent().getData().toString();
        }
        // A missing or blank Uri ends setup here, before the player is created, so onDestroy must
        // tolerate a null mediaPlayer.
        if (videoUriText == null || videoUriText.trim().isEmpty()) {
            Toast.makeText(this, R.string.loc101b_no_video, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        videoUri = Uri.parse(videoUriText);


        startMs = getIntent().getLongExtra("animated_text_start_ms", 0L);
        // A missing extra gives 3; zero or a negative value is raised to 1.
        durationSec = Math.max(1, getIntent().getIntExtra("animated_text_dur_sec", 3));

        textScale = getIntent().getFloatExtra("animated_text_scale", 1f);
        textX = getIntent().getFloatExtra("animated_text_tx", 0f);
        textY = getIntent().getFloatExtra("animated_text_ty", 0f);
        boxWidth = getIntent().getIntExtra("animated_text_box_w", 0);
        boxHeight = getIntent().getIntExtra("animated_text_box_h", 0);
        videoWidth = getIntent().getIntExtra("animated_text_video_w", 0);
        videoHeight = getIntent().getIntExtra("animated_text_video_h", 0);

        previewBox = findViewById(R.id.previewBox);

        VideoView videoView = findViewById(R.id.preview);
        guideOverlay = findViewById(R.id.guideOverlay);
        overlayTextView = findViewById(R.id.overlayTextView);
        // Both names point to the same view.
        previewTextView = overlayTextView;

        EditText etText = findViewById(R.id.etText);
        Spinner spStyle = findViewById(R.id.spStyle);
        Button btnMinus = findViewById(R.id.btnMinus);
        TextView tvSize = findViewById(R.id.tvSize);
        Button btnPlus = findViewById(R.id.btnPlus);
        Button btnAlignL = findViewById(R.id.btnAlignL);
        Button btnAlignC = findViewById(R.id.btnAlignC);
        Button btnAlignR = findViewById(R.id.btnAlignR);
        LinearLayout colorsRow = findViewById(R.id.colorsRow);
        CheckBox cbOutline = findViewById(R.id.cbOutline);
        LinearLayout outlineChips = findViewById(R.id.outlineChips);

        Button btnCenter = findViewById(R.id.btnCenter);

        View btnOmitir = findViewById(R.id.btnOmitir);
        View btnConvertir = findViewById(R.id.btnConvertir);
        View btnCancelar = findViewById(R.id.btnCancelar);
        View btnAtras = findViewById(R.id.btnAtras);

        // Replace VideoView with TextureView
        ViewGroup parent = (ViewGroup) videoView.getParent();
        // The TextureView is inserted at the VideoView's old child index, so its place in sibling
        // order is kept.
        int index = parent.indexOfChild(videoView);
        parent.removeView(videoView);
        textureView = new TextureView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textureView.setLayoutParams(lp);
        parent.addView(textureView, index);

        // View.post runs the action on the UI thread once previewBox is attached, which is after
        // this method returns.
        previewBox.post(new DelayedAction(this, 1));

        String[] styleNames = getResources().getStringArray(R.array.loc101b_anim_text_styles);
        // Indexed in parallel with styleNames; the default selection 1 is the bold face, the same
        // face resolveFontPath falls back to.
        String[] stylePaths = new String[]{
                "fonts/Rubik-Regular.ttf",
                "fonts/Rubik-Bold.ttf",
                "fonts/Rubik-Italic.ttf",
                "fonts/Rubik-BoldItalic.ttf"
        };
        spStyle.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, styleNames));
        spStyle.setSelection(1);

        // A one-element array, so the size buttons and SaveClickListener all read and change the
        // same value; 44 is in sp, since setTextSize(float) takes sp.
        final int[] fontSizeSp = new int[]{44};
        tvSize.setText(String.valueOf(fontSizeSp[0]));

        previewTextView.setTextSize(fontSizeSp[0]);

        // Outline default
        overlayTextView.setStrokeEnabled(cbOutline.isChecked());
        overlayTextView.setStrokeColor(Color.WHITE);
        // getTextSize returns pixels, so the stroke is 10 percent of the pixel size with a 2 px
        // floor; 44 sp at density 2 is 88 px, giving 8.8 px.
        overlayTextView.setStrokeWidthPx(Math.max(2f, overlayTextView.getTextSize() * 0.10f));

        btnMinus.setOnClickListener(new FontSizeClickListener(this, fontSizeSp, tvSize, 0));
        btnPlus.setOnClickListener(new FontSizeClickListener(this, fontSizeSp, tvSize, 1));

        btnAlignL.setOnClickListener(new ActionClickListener2(this, 2));
        btnAlignC.setOnClickListener(new ActionClickListener2(this, 3));
        btnAlignR.setOnClickListener(new ActionClickListener2(this, 4));

        int[] colors = new int[]{
                Color.WHITE,
                Color.BLACK,
                Color.YELLOW,
                Color.RED,
                Color.GREEN,
                Color.CYAN,
                Color.MAGENTA,
                0xFFFF9800
        };
        // Read by the same index as colors, so the array resource needs at least eight entries or
        // the loop throws.
        String[] colorNames = getResources().getStringArray(R.array.loc101b_anim_colors);
        // Fill color chips dynamically
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            String n = colorNames[i];

            // Each chip is a 28 dp circle with an 8 dp right margin and a 1 dp translucent dark
            // border.
            View sw = new View(this);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dpToPx(this, 28), dpToPx(this, 28));
            p.rightMargin = dpToPx(this, 8);
            sw.setLayoutParams(p);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(c);
            gd.setStroke(dpToPx(this, 1), 0x66000000);
            sw.setBackground(gd);

            sw.setContentDescription(n);
            sw.setOnClickListener(new ColorClickListener2(previewTextView, c, colorsRow, this));
            colorsRow.addView(sw);
        }

        cbOutline.setOnCheckedChangeListener(new OutlineCheckListener(this));

        // Fill outline chips dynamically
        int[] oc = new int[]{Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
        // Needs at least as many entries as oc, for the same reason as colorNames.
        String[] ocNames = getResources().getStringArray(R.array.loc101b_anim_outline_colors);
        // 0xRRGGBB
        outlineColorHex = String.format("0x%06X", (0xFFFFFF & oc[0]));
        // The initial stroke color matches the first chip and the hex string set above.
        overlayTextView.setStrokeColor(oc[0]);
        for (int i = 0; i < oc.length; i++) {
            int c = oc[i];
            String n = ocNames[i];

            View sw = new View(this);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dpToPx(this, 28), dpToPx(this, 28));
            p.rightMargin = dpToPx(this, 8);
            sw.setLayoutParams(p);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(c);
            gd.setStroke(dpToPx(this, 1), 0x66000000);
            sw.setBackground(gd);

            sw.setContentDescription(n);
            sw.setOnClickListener(new ChipClickListener(this, c, outlineChips, 1));
            outlineChips.addView(sw);
        }
        // Select first chip by default (white)
        if (outlineChips.getChildCount() > 0) {
            View first = outlineChips.getChildAt(0);
            Drawable bg = first.getBackground();
            // The chip borders mark the selection: the first chip gets a 2 dp opaque black border
            // while the rest keep 1 dp.
            if (bg instanceof GradientDrawable) ((GradientDrawable) bg).setStroke(dpToPx(this, 2), 0xFF000000);
        }

        etText.addTextChangedListener(new TextWatcherAdapter(this, 2));

        spStyle.setOnItemSelectedListener(new FontSpinnerListener(this, stylePaths));
        TouchListener touchListener = new TouchListener();
        touchListener.dragging = false;
        // The touch listener starts with dragging false.
        previewTextView.setOnTouchListener(touchListener);

        btnCenter.setOnClickListener(new ActionClickListener2(this, 5));

        btnCancelar.setOnClickListener(new ActionClickListener2(this, 0));
        btnAtras.setOnClickListener(new ActionClickListener2(this, 1));

        btnOmitir.setOnClickListener(new ConvertClickListener(this, btnConvertir, btnOmitir, btnCancelar, btnAtras, 0));

        btnConvertir.setOnClickListener(new SaveClickListener(this, etText, spStyle, stylePaths, fontSizeSp, cbOutline, btnConvertir, btnOmitir, btnCancelar, btnAtras));

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        // If setDataSource fails, only a toast is shown; the player stays in place and the
        // listeners below are still attached.
        try {
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.loc101b_error_detail, e.getMessage()), Toast.LENGTH_LONG).show();
        }

        // prepare is not called in this method; the surface listener and the prepared listener
        // receive the later callbacks.
        textureView.setSurfaceTextureListener(new SurfaceListener(this, 0));

        mediaPlayer.setOnPreparedListener(new PreparedListener(
                this, 0));
    }

    @Override
    public final void onPause() {
        // Each step has its own try, so a failure in one does not skip the rest; clearing the
        // handler also removes a pending progressTicker.
        super.onPause();
        try {
            active = false;
        } catch (Exception ignored) {}
        try {
            if (mediaPlayer != null) mediaPlayer.pause();
        } catch (Exception ignored) {}
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Playback resumes only when the surface and the player are both ready and the player
        // still exists.
        try {
            active = true;
            if (surfaceReady && playReady && mediaPlayer != null) startPlayback();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onDestroy() {
        // Pending handler work is removed before the player is stopped and released; mediaPlayer
        // is set to null last.
        super.onDestroy();
        try {
            active = false;
        } catch (Exception ignored) {}
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {}
        try {
            if (mediaPlayer != null) mediaPlayer.stop();
        } catch (Exception ignored) {}
        try {
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Exception ignored) {}
        try {
            if (progressDialog != null && ((AppDialog)progressDialog.dialog).isShowing()) {
                ((AppDialog)progressDialog.dialog).dismiss();
            }
        } catch (Exception ignored) {}
        try {
            if (executor != null) executor.shutdownNow();
        } catch (Exception ignored) {}
        mediaPlayer = null;
    }

    /**
     * Pauses if playing, then stops and releases, each step guarded separately; the null
     * afterwards makes later player calls in startPlayback throw, and its catch swallows that.
     */
    public final void releasePlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (Exception ignored) {}
        try {
            if (mediaPlayer != null) mediaPlayer.stop();
        } catch (Exception ignored) {}
        try {
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Exception ignored) {}
        mediaPlayer = null;
    }

    public final void startPlayback() {
        // Any exception ends the remaining steps without notice; for example, if seekTo throws,
        // neither runnable is posted.
        try {
            mediaPlayer.seekTo((int) startMs);
            mediaPlayer.start();
            handler.postDelayed(new DelayedAction(this, 0), 60L);
            // Removing the ticker before posting it again leaves at most one pending copy, however
            // often playback restarts.
            handler.removeCallbacks(progressTicker);
            handler.postDelayed(progressTicker, 80L);
        } catch (Exception ignored) {}
    }

    public final void showProgress(String title, String message) {
        // Reuses an existing dialog; the clamp leaves the starting value at 2 percent.
        if (progressDialog == null) progressDialog = new ProgressDialogHelper(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgress(Math.max(0, Math.min(100, 2)));
        if (!((AppDialog)progressDialog.dialog).isShowing()) progressDialog.show();
    }

    /**
     * A null title or message keeps the previous text; percent is clamped, so 130 becomes 100 and
     * -5 becomes 0. It does nothing until showProgress has created the dialog, and shows the
     * dialog again if it was dismissed.
     */
    public final void updateProgress(int percent, String title, String message) {
        if (progressDialog != null) {
            try {
                if (title != null) progressDialog.setTitle(title);
                if (message != null) progressDialog.setMessage(message);
                progressDialog.setProgress(Math.max(0, Math.min(100, percent)));
                if (!((AppDialog)progressDialog.dialog).isShowing()) progressDialog.show();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Copies only the placement and size fields; startMs and durationSec are not included.
     */
    public final TextStyleState buildStyleState() {
        TextStyleState st = new TextStyleState();
        st.textScale = this.textScale;
        st.textX = this.textX;
        st.textY = this.textY;
        st.boxWidth = this.boxWidth;
        st.boxHeight = this.boxHeight;
        st.videoWidth = this.videoWidth;
        st.videoHeight = this.videoHeight;
        return st;
    }

    /**
     * Needs a non-null videoUri, which holds after onCreate gets past its early return.
     */
    public final Intent buildResultIntent(String action) {
        Intent result = new Intent();
        result.putExtra(EXTRA_ACTION, action);
        result.putExtra("animated_text_video_uri", videoUri.toString());
        result.putExtra("animated_text_start_ms", startMs);
        result.putExtra("animated_text_dur_sec", durationSec);
        result.putExtra("animated_text_scale", textScale);
        result.putExtra("animated_text_tx", textX);
        result.putExtra("animated_text_ty", textY);
        result.putExtra("animated_text_box_w", boxWidth);
        result.putExtra("animated_text_box_h", boxHeight);
        result.putExtra("animated_text_video_w", videoWidth);
        result.putExtra("animated_text_video_h", videoHeight);
        return result;
    }

    public final void onStickerGenerated(String resultAction, StickerResult result,
                                     View maybeBtnConvertir,
                                     View btnOmitir, View btnCancelar, View btnAtras) {
        // The dialog is dismissed first, on both the success path and the failure path.
        try {
            if (progressDialog != null && ((AppDialog)progressDialog.dialog).isShowing())
                ((AppDialog)progressDialog.dialog).dismiss();
        } catch (Exception ignored) {}

        File webpFile = result.file;

        // Success needs the success flag, a non-null file and HandleSet.isFileReady; anything less
        // re-enables the four buttons and shows an error.
        if (result.success && webpFile != null && HandleSet.isFileReady(webpFile)) {
            Intent resultIntent = buildResultIntent(resultAction);
            resultIntent.putExtra("animated_text_ready_webp_path", webpFile.getAbsolutePath());
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            setViewsEnabled(true, maybeBtnConvertir, btnOmitir, btnCancelar, btnAtras);
            Toast.makeText(this, R.string.loc101b_generate_sticker_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Truncates toward zero; 28 dp at density 2.625 is 73.5, which becomes 73 px.
     */
    public static int dpToPx(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Null views are skipped, and an exception from one view does not stop the others.
     */
    public static void setViewsEnabled(boolean enabled, View... views) {
        for (View v : views) {
            if (v != null) {
                try {
                    v.setEnabled(enabled);
                } catch (Exception ignored) {}
            }
        }
    }

    public final String resolveFontPath(String assetPath) throws IOException {
        // A null or blank path falls back to the bold face.
        if (assetPath == null || assetPath.trim().isEmpty()) assetPath = "fonts/Rubik-Bold.ttf";

        File outDir = new File(getFilesDir(), "ff_fonts");
        // The mkdirs result is ignored; if the directory is missing, opening the output stream
        // throws an IOException instead.
        if (!outDir.exists()) outDir.mkdirs();

        // Keeps the text after the last slash, so "fonts/Rubik-Bold.ttf" gives "Rubik-Bold.ttf";
        // with no slash, lastIndexOf returns -1 and the whole string is used.
        String name = assetPath.substring(assetPath.lastIndexOf('/') + 1);
        File outFile = new File(outDir, name);

        // The asset is copied once and then reused. The copy is written beside it and renamed
        // only when complete, so a copy that failed partway is redone; an empty file counts as
        // missing.
        if (!outFile.exists() || outFile.length() == 0L) {
            File partFile = new File(outDir, name + ".part");
            try (InputStream is = getAssets().open(assetPath);
                    FileOutputStream os = new FileOutputStream(partFile)) {
                byte[] buf = new byte[8192];
                int r;
                while ((r = is.read(buf)) > 0) os.write(buf, 0, r);
                os.flush();
            }
            // renameTo returns false instead of throwing, so the failure is turned into an
            // IOException for the caller.
            if (!partFile.renameTo(outFile)) throw new IOException("cannot write " + outFile);
        }
        return outFile.getAbsolutePath();
    }

}
