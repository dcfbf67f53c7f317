package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the app's "status_app" settings. */
public final class AdLoaderHelper {

    private final SharedPreferences preferences;

    public AdLoaderHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /** Whether two ids are the same, ignoring surrounding blanks. */
    public boolean matches(String first, String second) {
        return first != null && second != null && first.trim().equals(second.trim());
    }
}
