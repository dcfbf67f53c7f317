package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Kind 2: appends one interstitial trace line to the app's trace file (debug builds only).
 * Kind 1: deletes the signed-in user's pack (the message is its identifier) on the server. */
public final class TraceLogTask implements Runnable {

    private final Context context;
    private final String message;
    private final int kind;

    public TraceLogTask(Context context, String message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Supplies the user id and token that the delete request is sent with.
            SessionManager session = new SessionManager(context);
            try {
                AppHolder.getInstance().getService().deletePack(Integer.valueOf(session.getValue("ID_USER")),
                        session.getValue("TOKEN_USER"), Integer.valueOf(message)).execute();
            } catch (IOException ignored) {
                // The local copy is gone either way; the server keeps the pack until a later delete.
            }
            return;
        }
        // Kinds other than 1 and 2 do nothing.
        if (kind != 2) return;
        // Opened in append mode so earlier lines stay. The file is closed even when writing fails,
        // and the line is then dropped.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "interstitial_trace.log"), true)) {
            writer.write(message);
            writer.write('\n');
        } catch (IOException ignored) {
        }
    }
}
