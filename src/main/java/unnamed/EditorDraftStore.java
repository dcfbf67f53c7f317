package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The v2 editors' draft: one slot at a time ("prepare": prepare_original.png and
 * prepare_working.png under files/v2_editor_draft, meta in the prefs v2_editor_draft_meta).
 * Saves run on one background thread; clearing the draft starts a new generation, so a save
 * asked for before it writes nothing.
 */
public final class EditorDraftStore {

    public static final Object lock = new Object();
    /**
     * Read and bumped only under lock; DraftSaveTask compares it with the token it captured.
     */
    public static long generation;
    /**
     * One thread, so saves run in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EditorDraftStore() {
    }

    private static SharedPreferences meta(Context context) {
        return context.getSharedPreferences("v2_editor_draft_meta", Context.MODE_PRIVATE);
    }

    /** Whether the slot may keep a draft: the store is free or already holds this slot's draft. */
    public static boolean hasActiveSlot(Context context, String slot) {
        String held = meta(context).getString("slot", null);
        // A store without a slot key counts as free for any slot.
        return held == null || held.equals(slot);
    }

    public static boolean shouldSave(Context context, String slot) {
        return hasActiveSlot(context, slot);
    }

    /** Writes the "prepare" draft: both images as PNGs and the quarter turns; false if a write failed. */
    public static boolean saveDraft(Context context, Bitmap original, Bitmap working, int rotationSteps) {
        if (original == null || working == null) return false;
        // Java locks are reentrant, so DraftSaveTask can call this while it already holds the
        // lock.
        synchronized (lock) {
            try {
                writePng(original, getDraftFile(context, "prepare_original.png", true));
                writePng(working, getDraftFile(context, "prepare_working.png", true));
            } catch (IOException e) {
                return false;
            }
            // Meta is written only after both images succeed; commit blocks and reports whether
            // the write stuck.
            return meta(context).edit().putString("slot", "prepare").putInt("rotation_steps", rotationSteps).commit();
        }
    }

    public static void clearDraft(Context context) {
        synchronized (lock) {
            // Bumped first, so any save queued before this call writes nothing when it runs.
            generation++;
            // Delete results are ignored; a file already gone needs no action.
            getDraftFile(context, "prepare_original.png", false).delete();
            getDraftFile(context, "prepare_working.png", false).delete();
            meta(context).edit().clear().commit();
        }
    }

    /** A file of the draft folder; create makes the folder first. */
    public static File getDraftFile(Context context, String name, boolean create) {
        File dir = new File(context.getFilesDir(), "v2_editor_draft");
        // The mkdirs result is not checked; a failure shows up as an IOException on write.
        if (create) dir.mkdirs();
        return new File(dir, name);
    }

    public static boolean isUsableFile(File file) {
        // A zero-length file counts as unusable.
        return file != null && file.isFile() && file.length() > 0;
    }

    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    private static void writePng(Bitmap bitmap, File file) throws IOException {
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false from compress becomes an IOException named after the file, so saveDraft
            // returns false.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException(file.getName());
        }
    }
}
