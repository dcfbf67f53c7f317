package unnamed;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.TextureView;

/** MediaPlayer and video-surface helpers shared by the animated sticker screens. */
public final class MediaPlayerHelper {

    private MediaPlayerHelper() {
    }

    /** Seeks to the closest frame (API 26+), so the preview shows the exact trim start. */
    public static void seekTo(MediaPlayer player, int ms) {
        // SEEK_CLOSEST needs API 26 or later.
        player.seekTo(ms, MediaPlayer.SEEK_CLOSEST);
    }

    /**
     * Shows the video on the view at width x height, centred and moved by (dx, dy); a size of 0
     * leaves the video stretched over the view.
     */
    public static void frame(TextureView view, float width, float height, float dx, float dy) {
        Matrix matrix = new Matrix();
        // Before layout the view sizes are 0, so the transform stays the identity.
        if (width > 0 && height > 0 && view.getWidth() > 0 && view.getHeight() > 0) {
            // Scaling about the view's centre keeps the video centred. For example, on a 1000 x
            // 500 view, 500 x 500 scales by 0.5 and 1.
            matrix.setScale(width / view.getWidth(), height / view.getHeight(), view.getWidth() / 2f, view.getHeight() / 2f);
            matrix.postTranslate(dx, dy);
        }
        view.setTransform(matrix);
    }
}
