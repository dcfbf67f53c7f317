/*
 * Shows a video picked elsewhere so the user can choose a trim range and a square framing, then
 * hands those choices back as an activity result. onCreate swaps the layout's VideoView for a
 * TextureView with a play button and wires a MediaPlayer, a filmstrip list, a range slider and
 * gesture detectors to listener objects that call back into this activity. Those listeners and the
 * helpers below share the public fields for playback state, trim bounds and the scale/pan
 * transform. buildResultIntent packs those fields into the result. onPause and onDestroy tear down
 * playback, pending main-thread work and the filmstrip cache.
 */
package com.cytenia.peru.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.cytenia.peru.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionClickListener;
import unnamed.AnimatedTrimHolder;
import unnamed.AppDialog;
import unnamed.BackPressedCallback;
import unnamed.ConvertClickListener;
import unnamed.DialogBuilder;
import unnamed.DiscardListener;
import unnamed.ErrorListener;
import unnamed.FilmstripTouchListener;
import unnamed.FollowingsAdapter;
import unnamed.GestureListener;
import unnamed.InsetsCompat;
import unnamed.InsetsApplier;
import unnamed.MediaPlayerHelper;
import unnamed.PreparedListener;
import unnamed.PreviewTouchListener;
import unnamed.ProgressDialogHelper;
import unnamed.ScaleListener;
import unnamed.SeekCompleteListener;
import unnamed.SurfaceListener;
import unnamed.TextureTouchListener;
import unnamed.TrimChangeListener;
import unnamed.TrimTouchListener;
import unnamed.ViewCompatHelper;
import unnamed.WindowHelper;

public class AnimatedTrimActivity extends AppCompatActivity {

  public static final int DEFAULT_RESULT = 0;

  /**
   * Main-thread handler; onPause and onDestroy remove all of its pending callbacks and messages.
   */
  public final Handler mainHandler   = new Handler(Looper.getMainLooper());
  public final AtomicBoolean working = new AtomicBoolean(false);

  public Uri videoUri;

  public TextView startText;

  public TextView endText;

  public TextView durationText;
  public RangeSlider trimSlider;

  public ExecutorService executor;
  public RecyclerView filmstripView;
  public ImageView playButton;

  public final ArrayList frames = new ArrayList<>();

  public FollowingsAdapter filmstripAdapter;

  /**
   * Trim bounds in milliseconds; the end defaults to 3000 ms until setTrimRange replaces both
   * values.
   */
  public long positionMs    = 0;
  public long startMs       = 0;
  public long endMs         = 3_000;

  /**
   * Set by setTrimRange and read by confirmExit to decide whether leaving needs a discard prompt.
   */
  public boolean trimChanged   = false;
  public boolean paused        = false;
  public boolean muted         = false;
  public boolean ready         = false;
  public boolean seeking       = false;
  public boolean wasPlaying    = false;
  public boolean resumePending = false;

  public int videoWidth  = 0, videoHeight = 0;
  public int boxWidth    = 0, boxHeight   = 0;
  /**
   * maxScale is recomputed by applyVideoTransform as four times the cover scale; scale is the
   * factor applied to the video's native size.
   */
  public float scale     = 1f, maxScale   = 1f;
  /**
   * Pan offsets passed straight to MediaPlayerHelper.frame and exported unchanged in the result
   * intent.
   */
  public float translateX = 0f, translateY = 0f;
  public boolean cropped  = false;
  public boolean scaleChanged = false;

  public android.media.MediaPlayer mediaPlayer;
  public FrameLayout previewContainer;

  public TextureView textureView;

  public final AnimatedTrimHolder backHandler = new AnimatedTrimHolder(3, this);

  public ProgressDialogHelper dialogHolder;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    WindowHelper.prepareWindow(this);
    super.onCreate(savedInstanceState);

    // Registered with this activity as lifecycle owner, so the back callback is only active while
    // the activity is started.
    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(2, this));

    setContentView(R.layout.dialog_trim_video);
    WindowHelper.applyWindowFlags(this);

    // Each view lookup is null-checked before insets are applied, so these ids are optional in the
    // layout.
    View scroll = findViewById(R.id.scroll);
    if (scroll != null) WindowHelper.applyBottomInset(scroll);
    View root = findViewById(R.id.root);
    if (root != null) {
      InsetsCompat initial = WindowHelper.capturePadding(root);
      ViewCompatHelper.setInsetsListener(root, new InsetsApplier(initial, 6));
      WindowHelper.requestInsetsWhenAttached(root);
    }

    // The video location comes from the named extra first; the intent's data URI is used only when
    // that extra is absent.
    String videoPath = getIntent().getStringExtra("animated_trim_video_uri");
    if (videoPath == null && getIntent().getData() != null) videoPath = getIntent().getData().toString();

    // A missing or whitespace-only location shows a toast and finishes; the return skips all
    // remaining setup, so no player is created.
    if (videoPath == null || videoPath.trim().isEmpty()) {
      android.widget.Toast.makeText(this, R.string.loc101b_no_video, Toast.LENGTH_LONG).show();
      finish();
      return;
    }

    videoUri = Uri.parse(videoPath);

    ScrollView scrollView = (ScrollView)          findViewById(R.id.scroll);
    FrameLayout previewBox = (FrameLayout)        findViewById(R.id.previewBox);
    View npFps             = findViewById(R.id.npFps);
    // The fps control in this shared layout is hidden.
    if (npFps != null) npFps.setVisibility(View.GONE);

    VideoView videoView              = (VideoView)           findViewById(R.id.videoView);
    filmstripView                    = (RecyclerView)        findViewById(R.id.rvFilmstrip);
    trimSlider                       = (RangeSlider)         findViewById(R.id.rangeSlider);
    startText                        = (TextView)            findViewById(R.id.tvStart);
    endText                          = (TextView)            findViewById(R.id.tvEnd);
    durationText                     = (TextView)            findViewById(R.id.tvDur);
    Button convertir                 = (Button)              findViewById(R.id.btnConvertir);
    Button agregarTexto              = (Button)              findViewById(R.id.btnAgregarTexto);
    Button cancelar                  = (Button)              findViewById(R.id.btnCancelar);
    Button btnCenterImage            = (Button)              findViewById(R.id.btnCenterImage);
    View btnTrimBack                 =                       findViewById(R.id.btnTrimBack);

    // Replace the layout's VideoView with a container holding a TextureView and a play button
    ViewGroup parent   = (ViewGroup) videoView.getParent();
    // The index is kept so the replacement container takes the VideoView's exact position among
    // its siblings.
    int videoIndex     = parent.indexOfChild(videoView);
    parent.removeView(videoView);

    previewContainer = new FrameLayout(this);
    previewContainer.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        Gravity.CENTER));
    parent.addView(previewContainer, videoIndex);

    textureView = new TextureView(this);
    textureView.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        Gravity.CENTER));
    previewContainer.addView(textureView);

    playButton = new ImageView(this);
    playButton.setImageResource(android.R.drawable.ic_media_play);
    // The play button is a 64 dp square centred over the texture.
    FrameLayout.LayoutParams playLp = new FrameLayout.LayoutParams(dpToPx(this, 64), dpToPx(this, 64), Gravity.CENTER);
    playButton.setLayoutParams(playLp);
    playButton.setAlpha(0.9f);
    playButton.setClickable(true);
    previewContainer.addView(playButton);
    // Kept above the TextureView so it remains tappable over the video.
    playButton.bringToFront();
    playButton.setVisibility(View.VISIBLE);

    previewBox.setOnTouchListener(new PreviewTouchListener(0));

    trimSlider.setTrackHeight(dpToPx(this, 10));
    trimSlider.setThumbRadius(dpToPx(this, 12));
    trimSlider.setHaloRadius(dpToPx(this, 20));

    filmstripView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    filmstripAdapter = new FollowingsAdapter(this);
    filmstripView.setAdapter(filmstripAdapter);
    filmstripView.setHasFixedSize(true);
    // Up to 12 off-screen filmstrip views are cached and 8 items prefetched when the list first
    // lays out.
    filmstripView.setItemViewCacheSize(12);
    ((androidx.recyclerview.widget.LinearLayoutManager) filmstripView.getLayoutManager())
        .setInitialPrefetchItemCount(8);

    if (btnCenterImage != null) btnCenterImage.setOnClickListener(new ActionClickListener(this, 0));
    // The back button is wired only when both it and the cancel button exist.
    if (btnTrimBack != null && cancelar != null) btnTrimBack.setOnClickListener(new ActionClickListener(this, 1));

    cancelar.setOnClickListener(new ActionClickListener(this, 2));

    agregarTexto.setOnClickListener(new ActionClickListener(this, 3));

    convertir.setOnClickListener(new ConvertClickListener(this, convertir, agregarTexto, cancelar, btnTrimBack));

    mediaPlayer = new android.media.MediaPlayer();
    // A failure here only shows a toast with the exception message; setup continues and the
    // listeners below are still registered.
    try { mediaPlayer.setDataSource(this, videoUri); mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC); }
    catch (Exception e) { Toast.makeText(this, getString(R.string.loc101b_error_detail, e.getMessage()), Toast.LENGTH_LONG).show(); }

    textureView.setSurfaceTextureListener(new SurfaceListener(this, 1));

    mediaPlayer.setOnPreparedListener(new PreparedListener(this, 1));

    mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));

    mediaPlayer.setOnErrorListener(new ErrorListener(this, 0));

    GestureDetector gd = new GestureDetector(this, new GestureListener(this));

    ScaleGestureDetector sgd = new ScaleGestureDetector(this, new ScaleListener(this, 0));
    // Touches on the texture are handed to both the scale detector and the gesture detector.
    textureView.setOnTouchListener(new TextureTouchListener(0, sgd, gd));

    playButton.setOnClickListener(new ActionClickListener(this, 4));

    // One-element arrays act as mutable holders, letting the change listener keep the last
    // selected value, the last moved value and a pending commit runnable between callbacks.
    final float[]    lastSel       = new float[]{ 0f };
    final float[]    lastMoved     = new float[]{ 0f };
    final Runnable[] commitRunnable = new Runnable[]{ null };
    trimSlider.addOnChangeListener(
        new TrimChangeListener(this, lastSel, lastMoved, commitRunnable));
    trimSlider.addOnSliderTouchListener(new TrimTouchListener(this));

    filmstripView.setOnTouchListener(new FilmstripTouchListener(0, this));

  }

  public final Intent buildResultIntent(String action) {
    // The box size is re-read from the container when it exists; otherwise the values stored by
    // the last transform are kept.
    boxWidth = previewContainer != null ? previewContainer.getWidth()  : boxWidth;
    boxHeight = previewContainer != null ? previewContainer.getHeight() : boxHeight;
    // Both bases use the smaller side, so the crop target is always a square of that size.
    float baseW = Math.min(boxWidth, boxHeight);
    float baseH = Math.min(boxWidth, boxHeight);
    // minScale is the cover scale for that square, or 0 when any size is unknown; for a 1920x1080
    // video in a 1080-wide box it is max(0.5625, 1.0) = 1.0.
    float minScale = (videoWidth  > 0 && videoHeight > 0 && baseW > 0f)
        ? Math.max(baseW / videoWidth, baseH / videoHeight) : 0f;
    // A 0.01 tolerance absorbs float drift, so a scale of 0.995 against a cover scale of 1.0 still
    // counts as cropped; with minScale 0 this is always false.
    boolean wasCropped = minScale > 0f && scale >= minScale - 0.01f;
    Intent data = new Intent();
    data.putExtra("animated_trim_action", action);
    // An empty string stands in when no URI was parsed.
    data.putExtra("animated_trim_video_uri", videoUri != null ? videoUri.toString() : "");
    data.putExtra("animated_trim_start_ms", startMs);
    data.putExtra("animated_trim_end_ms", endMs);
    data.putExtra("animated_trim_scale", scale);
    data.putExtra("animated_trim_tx", translateX);
    data.putExtra("animated_trim_ty", translateY);
    data.putExtra("animated_trim_box_w", boxWidth);
    data.putExtra("animated_trim_box_h", boxHeight);
    data.putExtra("animated_trim_video_w", videoWidth);
    data.putExtra("animated_trim_video_h", videoHeight);
    data.putExtra("animated_trim_was_cropped", wasCropped);
    return data;
  }

  /**
   * Without trim changes the result code 0 is the same value as RESULT_CANCELED; with changes, a
   * dialog asks first, and its negative button has no listener, so it only closes the dialog.
   */
  public final void confirmExit() {
    if (trimChanged) {
      DialogBuilder b = new DialogBuilder(this, R.style.ThemeOverlay_App_TrimConfirmDialog);
      b.setTitle(R.string.loc101b_discard_changes);
      b.setMessage(R.string.loc101b_discard_trim_message);
      b.setPositiveButton(R.string.loc101b_exit, new DiscardListener(this, 0));
      b.setNegativeButton(R.string.loc101b_cancel, null);
      b.show();
    } else {
      setResult(DEFAULT_RESULT);
      finish();
    }
  }

  @Override public final void onPause() {
    super.onPause();
    // Each teardown step has its own try block so a failure in one does not skip the rest.
    try { if (mediaPlayer != null) { if (mediaPlayer.isPlaying()) mediaPlayer.pause(); } } catch (Exception ignore) {}
    try { if (dialogHolder != null) { AppDialog d = (AppDialog) dialogHolder.dialog; if (d.isShowing()) d.dismiss(); } } catch (Exception ignore) {}
    try { mainHandler.removeCallbacksAndMessages(null); } catch (Exception ignore) {}
    try {
      getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } catch (Exception ignore) {}
    // The play button is shown again because playback was paused above.
    try { if (playButton != null) { playButton.setVisibility(View.VISIBLE); } } catch (Exception ignore) {}
  }

  @Override public final void onDestroy() {
    // Pending main-thread work is dropped before the player is paused, stopped and released, in
    // that order.
    try { mainHandler.removeCallbacksAndMessages(null); } catch (Exception ignore) {}
    try { if (mediaPlayer != null) { if (mediaPlayer.isPlaying()) mediaPlayer.pause(); } } catch (Exception ignore) {}
    try { if (mediaPlayer != null) mediaPlayer.stop(); }    catch (Exception ignore) {}
    try { if (mediaPlayer != null) mediaPlayer.release(); } catch (Exception ignore) {}
    // shutdownNow interrupts running executor tasks and discards queued ones.
    try { if (executor != null) executor.shutdownNow(); }   catch (Exception ignore) {}
    try {
      java.io.File frameCache = new java.io.File(getCacheDir(), "filmstrip");
      if (frameCache.exists()) {
        java.io.File[] files = frameCache.listFiles();
        // The files inside are deleted first because File.delete does not remove a non-empty
        // directory.
        if (files != null) for (java.io.File f : files) { try { f.delete(); } catch (Exception ignore) {} }
        frameCache.delete();
      }
    } catch (Exception ignore) {}
    super.onDestroy();
  }

  /** The text screen's sticker is this screen's result too; back from it leaves this screen open. */
  @Override protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without the webp path extra, including a cancelled one, leaves this activity
    // running.
    if (resultCode == RESULT_OK && data != null && data.hasExtra("animated_text_ready_webp_path")) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  /**
   * Shows the video at the current scale and pan; with reset it covers the square box, centred.
   * The scale stays between a quarter and four times the cover scale.
   */
  public final void applyVideoTransform(boolean reset) {
    boxWidth = previewContainer.getWidth();
    boxHeight = previewContainer.getHeight();
    // The frame target is a square whose side is the box's shorter dimension.
    float base = Math.min(boxWidth, boxHeight);
    if (videoWidth > 0 && videoHeight > 0 && base > 0f) {
      // Example: a 1920x1080 video in a 1000-px square gives cover = max(0.52, 0.926) = 0.926, a
      // maxScale of 3.70 and a lower bound of 0.231.
      float cover = Math.max(base / videoWidth, base / videoHeight);
      maxScale = cover * 4f;
      if (reset) { scale = cover; translateX = 0f; translateY = 0f; }
      // The clamp runs on every call, not just on reset, so a pinch can never leave scale outside
      // the range.
      scale = Math.max(cover / 4f, Math.min(maxScale, scale));
    }
    // When the video size is still unknown the scale is left untouched, and the frame is still
    // applied with the current values.
    MediaPlayerHelper.frame(textureView, videoWidth * scale, videoHeight * scale, translateX, translateY);
  }

  public static int dpToPx(Context ctx, int dp) {
    // The float pixel size is truncated by the cast; at density 2.75, 64 dp becomes 176 px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
  }

  public final void seekPreview(long ms) {
    try {
      if (mediaPlayer == null) return;
      // A new seek is refused while the previous one is still flagged; the flag is raised before
      // the seek is issued.
      if (seeking) return;
      seeking = true;
      // From API 26 the seek goes through MediaPlayerHelper; older versions use the plain seekTo.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        MediaPlayerHelper.seekTo(mediaPlayer, (int) ms);
      } else {
        mediaPlayer.seekTo((int) ms);
      }
    } catch (Exception ignore) { }
  }

  /**
   * The bounds are stored without checking them, and trimChanged is set so exiting will ask for
   * confirmation.
   */
  public final void setTrimRange(long startMsIn, long endMsIn) {
    startMs = startMsIn;
    endMs = endMsIn;
    trimChanged = true;
    startText.setText(formatTime(startMs));
    endText.setText(formatTime(endMs));
    durationText.setText("(" + formatTime(endMs - startMs) + ")");
  }

  public static String formatTime(long ms) {
    long totalSeconds = ms / 1000L;
    long minutes = totalSeconds / 60L;
    long seconds = totalSeconds % 60L;
    // Example: 65432 ms gives 65 s, split into 1 minute and 5 seconds, plus 432 / 10 = 43
    // hundredths, formatted as "01:05.43".
    long centis = (ms % 1000L) / 10L;
    return String.format("%02d:%02d.%02d", minutes, seconds, centis);
  }

}
