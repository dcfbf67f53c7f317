/*
 * Writes info and error messages through android.util.Log under the fixed tag "AppUpdateService".
 */
package unnamed;

import android.util.Log;

/** Logs the service connection's steps. */
public class ServiceLogger {
    public void info(String message) {
        Log.i("AppUpdateService", message);
    }

    public void error(Throwable error, String message) {
        Log.e("AppUpdateService", message, error);
    }
}
