/*
 * Saves and restores the editor state as UTF-8 JSON through EditorState's Gson methods. Both paths
 * go through getDraftDir, which creates the folder if needed. Both report any failure as false or
 * null instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The v2 editor's draft: project.json in filesDir/v2_animated_draft. */
public final class EditorStorage {
    public static File getDraftDir(Context context) {
        File dir = new File(context.getFilesDir(), "v2_animated_draft");
        // mkdirs returns false when the folder already exists, so its result is ignored.
        dir.mkdirs();
        return dir;
    }

    public static boolean saveProject(Context context, EditorState state) {
        try {
            Files.write(new File(getDraftDir(context), "project.json").toPath(), state.toJson().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The saved draft, or null when there is none (or it cannot be read). */
    public static EditorState loadProject(Context context) {
        File file = new File(getDraftDir(context), "project.json");
        try {
            return file.isFile() ? EditorState.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteQuietly(File file) {
        // The boolean result of delete is dropped, so a file that cannot be deleted passes without
        // notice.
        file.delete();
    }
}
