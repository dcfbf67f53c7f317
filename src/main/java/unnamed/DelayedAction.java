package unnamed;

import android.media.MediaPlayer;

import com.cytenia.peru.ui.AnimatedTextActivity;

/**
 * The text screen's delayed steps. Kind 0: shortly after a start, a player that did not start
 * (the start came during a seek) is started again. Kind 1: after layout, the video is framed as
 * on the trim screen (scaled from its box to this preview) and the text is centred.
 */
public final class DelayedAction implements Runnable {
    private final AnimatedTextActivity activity;
    private final int kind;

    public DelayedAction(AnimatedTextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnimatedTextActivity a = activity;
        if (kind == 0) {
            MediaPlayer player = a.mediaPlayer;
            try {
                // Checks active so a screen that has stopped does not restart its player.
                if (player != null && a.active && !player.isPlaying()) player.start();
            } catch (Exception ignored) {
                // A released player stays stopped.
            }
        } else if (kind == 1) {
            // The smaller side of the trim screen's box; 0 while unknown, and framing is then
            // skipped.
            float box = Math.min(a.boxWidth, a.boxHeight);
            if (box > 0) {
                // Trim-screen pixels to this preview: a 300-pixel box shown 600 pixels wide gives
                // ratio 2, doubling sizes and offsets.
                float ratio = a.previewBox.getWidth() / box;
                MediaPlayerHelper.frame(a.textureView, a.videoWidth * a.textScale * ratio, a.videoHeight * a.textScale * ratio,
                        a.textX * ratio, a.textY * ratio);
            }
            // Kind 5 centres the text.
            new ActionClickListener2(a, 5).onClick(null);
        }
    }
}
