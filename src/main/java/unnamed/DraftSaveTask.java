package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves the prepare editor's draft on EditorDraftStore's executor, unless the draft was cleared
 * since the save was asked for (its generation moved on); frees the snapshots either way.
 */
public final class DraftSaveTask implements Runnable {

    private final long token;
    private final Context context;
    private final Bitmap original;
    private final Bitmap working;
    private final int rotationSteps;

    public DraftSaveTask(long token, Context context, Bitmap original, Bitmap working, int rotationSteps) {
        this.token = token;
        this.context = context;
        this.original = original;
        this.working = working;
        this.rotationSteps = rotationSteps;
    }

    @Override
    public void run() {
        try {
            // The generation check and the save hold one lock, so a clearDraft cannot run between
            // them.
            synchronized (EditorDraftStore.lock) {
                if (EditorDraftStore.generation == token) {
                    EditorDraftStore.saveDraft(context, original, working, rotationSteps);
                }
            }
        } finally {
            // Runs even when the save is skipped or throws; the task recycles both snapshots, so
            // the caller must not reuse them.
            EditorDraftStore.recycleQuietly(original);
            EditorDraftStore.recycleQuietly(working);
        }
    }
}
