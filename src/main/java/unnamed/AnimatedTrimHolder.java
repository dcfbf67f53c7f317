package unnamed;

import android.media.MediaPlayer;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * The preview tickers of the animated sticker screens. Kind 2: the text screen's 80 ms ticker,
 * which plays the segment again from its start once it is over. Kind 3: the trim screen's ticker,
 * which keeps the position and loops playback inside the trim range while the video plays;
 * it keeps running while paused, so playback resumed after a trim drag loops too. Kind 4: the v2
 * editor preview's 40 ms ticker, which goes back to the window's start at its end. Kind 12: a
 * drawer drag callback's edge-touch runnable, which closes that side's drawer unless it is open.
 */
public final class AnimatedTrimHolder implements Runnable {
    public final int kind;
    public final Object target;

    public AnimatedTrimHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            if (kind == 2) {
                AnimatedTextActivity activity = (AnimatedTextActivity) target;
                MediaPlayer player = activity.mediaPlayer;
                // With no player or an inactive screen the ticker stops, since nothing posts it
                // again.
                if (player == null || !activity.active) return;
                // Start 2000 ms and duration 3 s end the segment at 5000 ms. Stopped playback, or
                // playback at 5000 ms, restarts the segment, and this ticker returns without
                // posting itself again.
                if (!player.isPlaying() || player.getCurrentPosition() >= activity.startMs + activity.durationSec * 1000L) {
                    activity.startPlayback();
                    return;
                }
                activity.handler.postDelayed(this, 80L);
            } else if (kind == 3) {
                AnimatedTrimActivity activity = (AnimatedTrimActivity) target;
                MediaPlayer player = activity.mediaPlayer;
                if (player == null || !activity.ready) return;
                if (player.isPlaying()) {
                    activity.positionMs = player.getCurrentPosition();
                    // A position before the start also seeks back, as happens after the start
                    // handle moves past it.
                    if (activity.positionMs >= activity.endMs || activity.positionMs < activity.startMs) activity.seekPreview(activity.startMs);
                }
                activity.mainHandler.postDelayed(this, 40L);
            } else if (kind == 4) {
                AnimatedV2PreviewView view = (AnimatedV2PreviewView) target;
                MediaPlayer player = view.player;
                if (player != null && view.prepared && player.isPlaying() && player.getCurrentPosition() >= view.trimEnd) {
                    // seekTo takes an int of milliseconds, so trimStart is cast.
                    player.seekTo((int) view.trimStart);
                }
                view.handler.postDelayed(this, 40L);
            } else if (kind == 12) {
                DrawerDragCallback callback = (DrawerDragCallback) target;
                // A drawer that is only peeking counts as not open and is closed; a fully open one
                // stays open.
                if (!callback.drawerLayout.isDrawerOpen(callback.gravity)) callback.drawerLayout.closeDrawer(callback.gravity);
            }
        } catch (Exception ignored) {
            // A released player ends the ticker.
        }
    }
}
