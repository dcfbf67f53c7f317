/*
 * Routes dialog clicks and search-key presses to the editor activity or confirm dialog given at
 * construction. The constructor taking a ConfirmDialog leaves activity null, so such an instance
 * serves only onEditorAction, while the activity constructor leaves dialog null and serves only
 * onClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;
import com.cytenia.peru.editor.v2.PrepareImageV2Activity;

import java.util.concurrent.RejectedExecutionException;

/**
 * Dialog click handler for the sticker editor: 0 loads a draft, 1 starts an empty scene, 2 picks
 * an image, anything else closes. Kind 1 with a ConfirmDialog: the catalogue picker's search field,
 * whose search key runs the search.
 */
public final class EditorActionListener implements DialogInterface.OnClickListener, TextView.OnEditorActionListener {
    public final int kind;
    public final StaticStickerEditorProActivity activity;
    public final ConfirmDialog dialog;

    public EditorActionListener(int kind, ConfirmDialog dialog) {
        this.kind = kind;
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action lets the text view's default handling run;
        // returning true marks the search as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        dialog.onSearchSubmit();
        return true;
    }

    public EditorActionListener(StaticStickerEditorProActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = null;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // The id from beginLoading is handed to the LoadDraftTask, which then runs on the
                // activity's worker.
                long requestId = activity.beginLoading(R.string.pro2_draft_loading);
                activity.worker.execute(new LoadDraftTask(activity, requestId, 6));
                return;
            case 1:
                PackStorage.clearDraft(activity);
                activity.applyScene(new Scene());
                return;
            case 2:
                // The picker opens only in production mode and while activeRequestId is 0;
                // otherwise the click does nothing.
                if (activity.productionMode && activity.activeRequestId == 0) {
                    Intent intent = new Intent(activity, PrepareImageV2Activity.class);
                    intent.putExtra("v2_prepare_return_result_only", true);
                    activity.documentPickLauncher.launch(intent, null);
                    return;
                }
                return;
            default:
                // isClosing is set before the task is queued, so a second click while closing
                // returns here and nothing is queued twice.
                if (activity.isClosing) {
                    return;
                }
                activity.isClosing = true;
                TaskRunner taskRunner = new TaskRunner(28, activity);
                try {
                    // execute throws RejectedExecutionException when the executor cannot accept
                    // the task, for example after shutdown.
                    activity.worker.execute(new WorkerTask(4, activity, taskRunner));
                    return;
                } catch (RejectedExecutionException unused) {
                    // the worker no longer accepts tasks, finish on this thread
                    PackStorage.clearDraft(activity);
                    if (activity.productionMode) {
                        StaticStickerEditorProActivity.clearProductionBridge(activity);
                    }
                    // The draft is cleared and the production bridge dropped before taskRunner
                    // runs, the same runner that would otherwise be passed to the worker.
                    taskRunner.run();
                    return;
                }
        }
    }
}
