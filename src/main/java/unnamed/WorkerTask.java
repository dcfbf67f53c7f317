package unnamed;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/**
 * Kind 4: the layer editor closes. On the worker the draft goes (and, in production mode, the
 * production request); then the closing step runs on the UI thread.
 */
public final class WorkerTask implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final Runnable then;

    public WorkerTask(int kind, StaticStickerEditorProActivity activity, Runnable then) {
        this.activity = activity;
        this.then = then;
    }

    @Override
    public void run() {
        // On the worker thread. The draft is cleared first, then the production bridge, and only
        // in production mode.
        PackStorage.clearDraft(activity);
        if (activity.productionMode) StaticStickerEditorProActivity.clearProductionBridge(activity);
        // then is posted only after both clears have returned, so the closing step sees them done.
        activity.runOnUiThread(then);
    }
}
