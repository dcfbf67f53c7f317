package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * The video surface of the animated sticker screens: once it is there the player draws on it and
 * is prepared. Kind 0: the text screen, which plays when the player is ready too. Kind 1: the trim
 * screen. Kind 2: the v2 editor's preview opens its video on it, and releases the player when it goes.
 */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    private final Object target;
    private final int kind;

    public SurfaceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The v2 preview opens a video only once a file is set; with no file the texture is left
        // unused.
        if (kind == 2) {
            AnimatedV2PreviewView view = (AnimatedV2PreviewView) target;
            if (view.videoFile != null) view.openVideo(texture);
            return;
        }
        // Any kind other than 0 or 2 is treated as the trim screen.
        MediaPlayer player = kind == 0 ? ((AnimatedTextActivity) target).mediaPlayer : ((AnimatedTrimActivity) target).mediaPlayer;
        // With no player yet there is nothing to attach the surface to.
        if (player == null) return;
        try {
            // The surface is attached before preparing, so the player has somewhere to draw its
            // first frame.
            player.setSurface(new Surface(texture));
            if (kind == 0) {
                AnimatedTextActivity activity = (AnimatedTextActivity) target;
                activity.surfaceReady = true;
                // When playReady is already set, playback starts here and prepareAsync is skipped
                // for this player.
                if (activity.playReady) {
                    activity.startPlayback();
                    return;
                }
            }
            player.prepareAsync();
        } catch (Exception ignored) {
            // A player whose data source failed cannot be prepared; its error was already shown.
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the texture after this call.
        if (kind == 2) ((AnimatedV2PreviewView) target).releasePlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
