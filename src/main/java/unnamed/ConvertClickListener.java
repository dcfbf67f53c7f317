/*
 * Each constructor fills only the fields its own branch reads. The first one carries the
 * blocked-users state. The two screen constructors chain to it with nulls and then set screen and
 * buttons. onClick casts screen to the type its kind implies, disables the four views and shows
 * progress. It then queues a MultiActionTask, which receives the same four views, on the screen's
 * single-thread executor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.AnimatedTrimActivity;
import com.cytenia.peru.ui.HomeActivity;

import java.util.concurrent.Executors;

/** Kind 2: unblocks one user from the blocked-users dialog and shows the list again.
 * Kind 1: the trim screen converts its segment and framing to an animated sticker.
 * Kind 0: the text screen converts without text ("skip"). Both disable their buttons, show the
 * progress and generate on the screen's executor. */
public final class ConvertClickListener implements View.OnClickListener {

    private final HomeActivity activity;
    private final PreferenceStore store;
    private final String userId;
    private final String blockedId;
    private final Dialog dialog;
    private final int kind;
    /**
     * Set only by the screen constructors and null for kind 2, so kinds 0 and 1 need one of those
     * constructors.
     */
    private Object screen;
    /**
     * Always four views in this order: main action, second action, cancel, back; MultiActionTask
     * receives them in the same order.
     */
    private View[] buttons;

    public ConvertClickListener(HomeActivity activity, PreferenceStore store, String userId, String blockedId,
                                Dialog dialog, int kind) {
        this.activity = activity;
        this.store = store;
        this.userId = userId;
        this.blockedId = blockedId;
        this.dialog = dialog;
        this.kind = kind;
    }

    public ConvertClickListener(AnimatedTrimActivity activity, Button convert, Button addText, Button cancel, View back) {
        // Chains with nulls for the blocked-users fields and fixes kind at 1, the trim branch.
        this((HomeActivity) null, null, null, null, null, 1);
        this.screen = activity;
        this.buttons = new View[]{convert, addText, cancel, back};
    }

    public ConvertClickListener(AnimatedTextActivity activity, View convert, View skip, View cancel, View back, int kind) {
        // Kind comes from the caller; onClick treats 0 as the text branch.
        this((HomeActivity) null, null, null, null, null, kind);
        this.screen = activity;
        this.buttons = new View[]{convert, skip, cancel, back};
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AnimatedTextActivity text = (AnimatedTextActivity) screen;
            AnimatedTextActivity.setViewsEnabled(false, buttons);
            text.showProgress(text.getString(R.string.loc101b_progress_title), text.getString(R.string.loc101b_progress_reading));
            // Created on the first click and kept on the screen, so later conversions queue on the
            // same single thread.
            if (text.executor == null) text.executor = Executors.newSingleThreadExecutor();
            // The final 0 selects the text-screen work in MultiActionTask; the style comes from
            // the screen's own buildStyleState.
            text.executor.execute(new MultiActionTask(text, text.buildStyleState(), buttons[0], buttons[1], buttons[2], buttons[3], 0));
        } else if (kind == 1) {
            AnimatedTrimActivity trim = (AnimatedTrimActivity) screen;
            AnimatedTextActivity.setViewsEnabled(false, buttons);
            // Pausing can throw on a player in the wrong state; the conversion continues either
            // way.
            try { if (trim.mediaPlayer.isPlaying()) trim.mediaPlayer.pause(); } catch (Exception ignored) {}
            trim.dialogHolder = new ProgressDialogHelper(trim);
            trim.dialogHolder.setTitle(trim.getString(R.string.loc101b_progress_title));
            trim.dialogHolder.setMessage(trim.getString(R.string.loc101b_progress_reading));
            trim.dialogHolder.show();
            // Keeps the window awake while the conversion runs; this listener never clears the
            // flag.
            trim.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Built from the trim screen's framing at click time: scale and pan, the preview box's
            // current pixel size and the video's size.
            TextStyleState style = new TextStyleState();
            style.textScale = trim.scale;
            style.textX = trim.translateX;
            style.textY = trim.translateY;
            style.boxWidth = trim.previewContainer.getWidth();
            style.boxHeight = trim.previewContainer.getHeight();
            style.videoWidth = trim.videoWidth;
            style.videoHeight = trim.videoHeight;
            if (trim.executor == null) trim.executor = Executors.newSingleThreadExecutor();
            // Action 2 is passed for the trim branch; the first three views are cast to Button,
            // which the trim constructor's parameter types guarantee.
            trim.executor.execute(new MultiActionTask(trim, style, (Button) buttons[0], (Button) buttons[1], (Button) buttons[2], buttons[3], 2));
        }
        // A separate check, not an else-if; since kind is final, kinds 0 and 1 never enter it.
        if (kind == 2) {
            // Unblocks first, then dismisses and reopens the list, so the new dialog reads the
            // store after the change.
            store.unblock(userId, blockedId);
            dialog.dismiss();
            activity.showBlockedUsersDialog(store);
        }
    }
}
