/*
 * Handles a dialog button click. For kind 0 it sets AnimatedTrimActivity.DEFAULT_RESULT on the
 * activity and finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Kind 0: the trim screen's changes are dropped; it closes with no result. */
public final class DiscardListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int kind;

    public DiscardListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // The result must be set before finish() or the caller does not receive it. Any other
            // kind makes the click do nothing.
            activity.setResult(AnimatedTrimActivity.DEFAULT_RESULT);
            activity.finish();
        }
    }
}
