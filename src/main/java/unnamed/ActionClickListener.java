/*
 * One listener class serves several trim-screen buttons, each instance fixed to one kind when it
 * is built. onClick reads and changes the AnimatedTrimActivity's public fields (trim range,
 * framing, player, play button, handler) directly.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * The trim screen's buttons. Kind 0: the video covers the square again, centred. Kinds 1 (back)
 * and 2 (cancel): leave, asking first when the trim changed. Kind 3: open the text screen with
 * this segment and framing. Kind 4: play or pause the preview inside the trim range.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final AnimatedTrimActivity activity;
    private final int kind;

    public ActionClickListener(AnimatedTrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AnimatedTrimActivity a = activity;
        if (kind == 0) {
            a.applyVideoTransform(true);
        } else if (kind == 1 || kind == 2) {
            a.confirmExit();
        } else if (kind == 3) {
            // Only the video uri is taken from the result intent; the segment and framing come
            // straight from the activity's fields.
            Intent data = a.buildResultIntent("text");
            // The duration is the trim length rounded to whole seconds, at least 1: 2400 ms gives
            // 2, and 400 ms gives 0, which becomes 1.
            Intent intent = new Intent(a, AnimatedTextActivity.class)
                    .putExtra("animated_text_video_uri", data.getStringExtra("animated_trim_video_uri"))
                    .putExtra("animated_text_start_ms", a.startMs)
                    .putExtra("animated_text_dur_sec", Math.max(1, Math.round((a.endMs - a.startMs) / 1000f)))
                    .putExtra("animated_text_scale", a.scale)
                    .putExtra("animated_text_tx", a.translateX)
                    .putExtra("animated_text_ty", a.translateY)
                    .putExtra("animated_text_box_w", a.boxWidth)
                    .putExtra("animated_text_box_h", a.boxHeight)
                    .putExtra("animated_text_video_w", a.videoWidth)
                    .putExtra("animated_text_video_h", a.videoHeight);
            // The answer comes back to the trim activity under AnimatedTextActivity.REQUEST_CODE.
            a.startActivityForResult(intent, AnimatedTextActivity.REQUEST_CODE);
        } else if (kind == 4) {
            MediaPlayer player = a.mediaPlayer;
            // Taps are ignored until a player exists and is ready.
            if (player == null || !a.ready) return;
            if (player.isPlaying()) {
                player.pause();
                a.paused = true;
                a.playButton.setVisibility(View.VISIBLE);
                return;
            }
            long position = player.getCurrentPosition();
            // Playback restarts at startMs when the position lies outside [startMs, endMs): with
            // start 1000 and end 3000, a position of 3000 seeks back to 1000.
            if (position < a.startMs || position >= a.endMs) a.seekPreview(a.startMs);
            player.start();
            a.paused = false;
            a.playButton.setVisibility(View.INVISIBLE);
            // Removing before posting keeps a single backHandler run queued, even after repeated
            // taps.
            a.mainHandler.removeCallbacks(a.backHandler);
            a.mainHandler.post(a.backHandler);
        }
    }
}
