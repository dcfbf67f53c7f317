package unnamed;

import android.media.MediaPlayer;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;

import java.util.concurrent.Executors;

/**
 * Kind 0: the text screen's player is ready; it plays once the surface is there too. Kind 1: the
 * trim screen's player is ready: the video size and length set the framing, the slider (a first
 * window of up to 3 s, which does not count as a change) and the filmstrip. Kind 2: the v2 editor's
 * preview takes the video size and hands the length to EditorUpdateRunnable kind 0.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final Object target;
    private final int kind;

    public PreparedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (kind == 0) {
            AnimatedTextActivity activity = (AnimatedTextActivity) target;
            activity.playReady = true;
            // Playback also needs the surface and an active screen; until then it waits with
            // playReady set.
            if (activity.surfaceReady && activity.active) activity.startPlayback();
            return;
        }
        if (kind == 2) {
            AnimatedV2PreviewView view = (AnimatedV2PreviewView) target;
            view.prepared = true;
            view.videoWidth = player.getVideoWidth();
            view.videoHeight = player.getVideoHeight();
            // Posted, so EditorUpdateRunnable runs on the view's thread after this callback
            // returns.
            view.post(new EditorUpdateRunnable(view, player.getDuration(), 0));
            return;
        }
        AnimatedTrimActivity activity = (AnimatedTrimActivity) target;
        activity.ready = true;
        activity.videoWidth = player.getVideoWidth();
        activity.videoHeight = player.getVideoHeight();
        // At least 1 ms, so the slider range is never empty and the frame extraction gets a
        // positive length.
        long duration = Math.max(1, player.getDuration());
        activity.trimSlider.setValueTo(duration);
        // A 10 000 ms video starts with 0–3 000 selected; a 1 200 ms video starts with 0–1 200.
        activity.trimSlider.setValues(0f, (float) Math.min(3_000L, duration));
        // Reset after setValues, so the initial window does not count as a user change.
        activity.trimChanged = false;
        activity.applyVideoTransform(true);
        activity.seekPreview(0);
        // Frames are extracted off the main thread, one task at a time.
        activity.executor = Executors.newSingleThreadExecutor();
        activity.executor.execute(() -> activity.filmstripAdapter.extractFrames(duration));
    }
}
