/*
 * Level 5 goes to logcat as a warning and any other level as info, each with the error's stack
 * trace appended.
 */
package unnamed;

import android.util.Log;

/** Logs for the HTTP client. */
public final class PlatformLogger {
    public static final PlatformLogger INSTANCE = new PlatformLogger();

    public static void log(String message, int level, Throwable error) {
        Log.println(level == 5 ? Log.WARN : Log.INFO, "OkHttp", message + "\n" + Log.getStackTraceString(error));
    }
}
