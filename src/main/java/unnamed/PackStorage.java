package unnamed;

import android.content.Context;

import com.cytenia.peru.StickerPack;

import java.util.List;
import java.util.Map;

/** Packs kept on the device. */
public final class PackStorage {

    private PackStorage() {
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String currentAccountId(Context context) {
        SessionManager session = new SessionManager(context.getApplicationContext());
        return "TRUE".equals(session.getValue("LOGGED")) ? session.getValue("ID_USER") : null;
    }

    /** The key of the list of pack identifiers the account created on this device. */
    public static String creationsKey(String accountId) {
        return "my_creations_ids_" + accountId;
    }

    /**
     * Adds the packs to the map by identifier, in the list's order; a pack already there is
     * replaced only when replace is true.
     */
    public static void addPacks(Context context, Map<String, StickerPack> packs, List<StickerPack> list, boolean replace) {
        for (StickerPack pack : list) {
            if (pack == null || pack.identifier == null) continue;
            if (replace || !packs.containsKey(pack.identifier)) packs.put(pack.identifier, pack);
        }
    }
}
