package unnamed;

import android.media.MediaPlayer;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** The trim screen's seek has landed, so the next one may be issued. */
public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final AnimatedTrimActivity activity;

    public SeekCompleteListener(AnimatedTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        // Cleared only here, once the player confirms the seek has landed.
        activity.seeking = false;
    }
}
