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
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        dialog.onSearchSubmit();
        return true;
    }

    public EditorActionListener(StaticStickerEditorProActivity staticStickerEditorProActivity, int i) {
        this.kind = i;
        this.activity = staticStickerEditorProActivity;
        this.dialog = null;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                StaticStickerEditorProActivity staticStickerEditorProActivity = this.activity;
                int i2 = StaticStickerEditorProActivity.INITIAL_MODE;
                // The loading id is handed to the task so it can end the matching loading state.
                long beginLoading = staticStickerEditorProActivity.beginLoading(R.string.pro2_draft_loading);
                staticStickerEditorProActivity.worker.execute(new LoadDraftTask(staticStickerEditorProActivity, beginLoading, 6));
                return;
            case 1:
                StaticStickerEditorProActivity staticStickerEditorProActivity2 = this.activity;
                int i3 = StaticStickerEditorProActivity.INITIAL_MODE;
                PackStorage.clearDraft(staticStickerEditorProActivity2);
                staticStickerEditorProActivity2.applyScene(new Scene());
                return;
            case 2:
                StaticStickerEditorProActivity staticStickerEditorProActivity3 = this.activity;
                int i4 = StaticStickerEditorProActivity.INITIAL_MODE;
                // Picking only runs in production mode with no request already in progress.
                if (staticStickerEditorProActivity3.productionMode && staticStickerEditorProActivity3.activeRequestId == 0) {
                    Intent intent = new Intent(staticStickerEditorProActivity3, PrepareImageV2Activity.class);
                    intent.putExtra("v2_prepare_return_result_only", true);
                    staticStickerEditorProActivity3.documentPickLauncher.launch(intent, null);
                    return;
                }
                return;
            default:
                StaticStickerEditorProActivity staticStickerEditorProActivity4 = this.activity;
                int i5 = StaticStickerEditorProActivity.INITIAL_MODE;
                // isClosing is set before scheduling, so repeated clicks close only once.
                if (staticStickerEditorProActivity4.isClosing) {
                    return;
                }
                staticStickerEditorProActivity4.isClosing = true;
                TaskRunner taskRunner = new TaskRunner(28, staticStickerEditorProActivity4);
                try {
                    staticStickerEditorProActivity4.worker.execute(new WorkerTask(4, staticStickerEditorProActivity4, taskRunner));
                    return;
                } catch (RejectedExecutionException unused) {
                    // the worker no longer accepts tasks, finish on this thread
                    PackStorage.clearDraft(staticStickerEditorProActivity4);
                    if (staticStickerEditorProActivity4.productionMode) {
                        StaticStickerEditorProActivity.clearProductionBridge(staticStickerEditorProActivity4);
                    }
                    taskRunner.run();
                    return;
                }
        }
    }
}
