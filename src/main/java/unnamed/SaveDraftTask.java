package unnamed;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.util.List;

/**
 * Kind 16: writes the layer editor's draft on the worker. The snapshot is the scene on screen (the
 * first of the history copies); an empty scene leaves no draft.
 */
public final class SaveDraftTask implements Runnable {

    private final StaticStickerEditorProActivity activity;
    private final Scene snapshot;

    public SaveDraftTask(int kind, StaticStickerEditorProActivity activity, Scene snapshot, List<Scene> recentScenes) {
        this.activity = activity;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        try {
            // With no layers and a transparent background there is nothing to keep, so any earlier
            // draft is cleared instead of saving an empty one.
            if (snapshot.layers.isEmpty() && snapshot.background == 0) PackStorage.clearDraft(activity);
            else PackStorage.saveDraft(activity, snapshot);
        } catch (Exception e) {
            // A failure is only reported; it never reaches the worker thread.
            ContractChecks.reportError("pro2 draft: " + e);
        }
    }
}
