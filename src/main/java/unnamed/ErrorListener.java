package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/**
 * Kind 0: the trim screen's player failed; the error is shown and handled. Kind 1: the v2 editor's
 * preview failed: the editor is told and shows paused.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final Object target;
    private final int kind;

    public ErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (kind == 1) {
            AnimatedV2PreviewView view = (AnimatedV2PreviewView) target;
            // Cleared first, so nothing treats the failed player as ready.
            view.prepared = false;
            if (view.listener != null) ((StickerEditorHolder) view.listener).onPlaybackFailed();
            view.notifyPlaying(false);
            // True marks the error handled, so MediaPlayer does not also call its completion
            // listener.
            return true;
        }
        // Any other kind leaves the error unhandled.
        if (kind != 0) return false;
        AnimatedTrimActivity activity = (AnimatedTrimActivity) target;
        activity.ready = false;
        Toast.makeText(activity, activity.getString(R.string.loc101b_error_detail, what + "/" + extra), Toast.LENGTH_LONG).show();
        return true;
    }
}
