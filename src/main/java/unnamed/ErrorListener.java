package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Kind 0: the trim screen's player failed; the error is shown and handled. */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final Object target;
    private final int kind;

    public ErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (kind != 0) return false;
        AnimatedTrimActivity activity = (AnimatedTrimActivity) target;
        activity.ready = false;
        Toast.makeText(activity, activity.getString(R.string.loc101b_error_detail, what + "/" + extra), Toast.LENGTH_LONG).show();
        return true;
    }
}
