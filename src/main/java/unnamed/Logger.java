package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/** Kind 16: the answer to the notification permission request. */
public final class Logger implements ActivityResultCallback<Boolean> {

    private final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Other kinds log nothing. A null answer prints as "null".
        if (kind == 16) Log.i("HomeActivity", "notification permission granted=" + granted);
    }

    /** Logs a warning about a type. */
    public static void warn(Object type, String message) {
        // The type is appended after the message.
        Log.w("Logger", message + type);
    }

    /** A log tag with the library's prefix. */
    public static String tagWithPrefix(String tag) {
        // For example, "Processor" becomes "WM-Processor".
        return "WM-" + tag;
    }

    /** Logs a warning. */
    public static void warn(String message) {
        Log.w("Logger", message);
    }

    /** Fails a call the platform does not support. */
    public static void unsupported(String message) {
        // Always throws.
        throw new UnsupportedOperationException(message);
    }
}
