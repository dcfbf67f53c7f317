/*
 * Keeps each signed-in user's blocked users in the private "status_app" shared preferences as
 * three kinds of keys: a comma-joined id list, a "TRUE" flag per blocked id, and a display name
 * per blocked id. block appends to the list and writes the flag and name. unblock rebuilds the
 * list without the id and removes the flag, the name and the report marker. isBlocked reads only
 * the flag, never the list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's "status_app" settings, with the signed-in user's blocked-users list. */
public final class PreferenceStore {

    public final Object preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) preferences;
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    public boolean isBlocked(String userId, String blockedId) {
        return "TRUE".equals(getString("blocked_user_" + userId + "_" + blockedId));
    }

    /** Adds the user to the signed-in user's blocked list, under the name the dialog shows. */
    public void block(String userId, String blockedId, String name) {
        // Blocking an id that is already listed appends it again, so "a,b" becomes "a,b,b";
        // unblock later drops every copy.
        String list = getString("blocked_users_" + userId);
        prefs().edit()
                .putString("blocked_users_" + userId, list.isEmpty() ? blockedId : list + "," + blockedId)
                .putString("blocked_user_" + userId + "_" + blockedId, "TRUE")
                .putString("blocked_user_" + userId + "_" + blockedId + "_name", name)
                .apply();
    }

    public void unblock(String userId, String blockedId) {
        StringBuilder rest = new StringBuilder();
        // Entries are trimmed and blanks are skipped, so unblocking "b" from "a, b,,c" stores
        // "a,c", and an empty list (split gives one "") stays "".
        for (String id : getString("blocked_users_" + userId).split(",")) {
            String trimmed = id.trim();
            if (trimmed.isEmpty() || trimmed.equals(blockedId)) continue;
            if (rest.length() > 0) rest.append(',');
            rest.append(trimmed);
        }
        // The report marker is keyed by the blocked id alone, not by the signed-in user, so it is
        // cleared whoever unblocks.
        prefs().edit()
                .putString("blocked_users_" + userId, rest.toString())
                .remove("blocked_user_" + userId + "_" + blockedId)
                .remove("blocked_user_" + userId + "_" + blockedId + "_name")
                .remove("user_reported_" + blockedId)
                .apply();
    }
}
