package unnamed;

import android.content.Context;

import com.cytenia.peru.StickerPack;

import java.util.List;
import java.util.Map;

/** Packs kept on the device. */
public final class PackStorage {

    private PackStorage() {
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
