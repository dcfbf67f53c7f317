package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.StrokeTextView;

/**
 * The text screen's buttons. Kind 0: cancel (no result). Kind 1: back, with the screen's state
 * as the result. Kinds 2 to 4: align the text left, centre or right. Kind 5: centre the text in
 * the preview.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    private final AnimatedTextActivity activity;
    private final int kind;

    public ActionClickListener2(AnimatedTextActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StrokeTextView text = activity.overlayTextView;
        if (kind == 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        } else if (kind == 1) {
            // Back, unlike cancel, returns RESULT_OK with the current state.
            activity.setResult(Activity.RESULT_OK, activity.buildResultIntent("back"));
            activity.finish();
        } else if (kind >= 2 && kind <= 4) {
            // setGravity replaces the whole gravity, so only the horizontal alignment chosen here
            // applies.
            text.setGravity(kind == 2 ? Gravity.LEFT : kind == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        } else if (kind == 5) {
            // Centring uses the measured sizes, which are 0 before layout.
            text.setX((activity.previewBox.getWidth() - text.getWidth()) / 2f);
            text.setY((activity.previewBox.getHeight() - text.getHeight()) / 2f);
        }
    }
}
