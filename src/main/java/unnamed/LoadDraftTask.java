package unnamed;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

/** Reads the layer editor's draft on the worker, then shows it and ends the loading request. */
public final class LoadDraftTask implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final long requestId;

    public LoadDraftTask(StaticStickerEditorProActivity activity, long requestId, int kind) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Runs on the worker thread, so reading the draft does not block the screen.
        Scene scene = PackStorage.loadDraft(activity);
        activity.runOnUiThread(() -> {
            // A replaced request is dropped without touching the scene. A null draft keeps the
            // current scene, but loading still ends.
            if (!activity.isRequestActive(requestId)) return;
            if (scene != null) activity.applyScene(scene);
            activity.endLoading(requestId);
        });
    }
}
