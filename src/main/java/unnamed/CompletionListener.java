package unnamed;

import android.media.MediaPlayer;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;

/** The preview's clip reached its end: play the window again from its start. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AnimatedV2PreviewView view;

    public CompletionListener(AnimatedV2PreviewView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            // Restarts at trimStart, not at zero, so only the trimmed window loops.
            player.seekTo((int) view.trimStart);
            player.start();
        } catch (Throwable ignored) {
            // Any failure to restart marks the preview as not playing.
            view.notifyPlaying(false);
        }
    }
}
