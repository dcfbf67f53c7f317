package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's values in the app's "status_app" settings. */
public final class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Private mode; the same settings file holds the subscription flag SearchViewListener
        // writes.
        preferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when there is none. */
    public String getValue(String key) {
        // Null, not an empty string, when the key was never set.
        return preferences.getString(key, null);
    }

    public void setValue(String key, String value) {
        // apply writes to disk in the background; the new value reads back at once.
        preferences.edit().putString(key, value).apply();
    }
}
