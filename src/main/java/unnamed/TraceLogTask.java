package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Kind 2: appends one interstitial trace line to the app's trace file (debug builds only). */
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
        if (kind != 2) return;
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "interstitial_trace.log"), true)) {
            writer.write(message);
            writer.write('\n');
        } catch (IOException ignored) {
        }
    }
}
