/*
 * Runs a dialog button's action. For kind 0 it removes a user-created sticker pack. It queues a
 * TraceLogTask on StickerApiUtils.executor, deletes the pack's asset folder and calls
 * FavoritesStore.deletePack. It also removes the identifier from the saved pack list and from the
 * account and global creation-id lists, then reloads the activity's list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Parcelable;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.ui.MyCreationsActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Dialog click listener. Its kind field picks the action: 0 deletes a sticker pack, and any
 * other value forwards to com.applovin.impl.v0.b.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Parcelable payload;

    public ClickDispatcher(Object target, Parcelable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                // Deletes the sticker pack's files and every stored reference to it.
                MyCreationsActivity activity = (MyCreationsActivity) this.target;
                StickerPack stickerPack = (StickerPack) this.payload;
                String identifier = stickerPack.identifier;
                // A null identifier skips every step, including the reload.
                if (identifier != null) {
                    // The background task gets the trimmed identifier and is skipped for blank
                    // ones, while the file and store steps below use the untrimmed value.
                    if (!StickerApiUtils.isBlank(identifier)) {
                        Context applicationContext = activity.getApplicationContext();
                        String trimmed = identifier.trim();
                        StickerApiUtils.executor.execute(new TraceLogTask(applicationContext, trimmed, 1));
                    }
                    // The folder removed is stickers_asset/ followed by the identifier, under the
                    // app's files directory.
                    MyCreationsActivity.deleteRecursively(new File(activity.getFilesDir(), "stickers_asset/".concat(identifier)));
                    FavoritesStore.deletePack(activity, identifier);
                    ArrayList packs = FavoritesStore.load(activity.getApplicationContext(), "whatsapp_sticker_packs");
                    // Walking from the end lets remove(index) run without skipping the entry that
                    // shifts into the freed slot, so every matching pack is dropped, even
                    // duplicates; null entries are kept.
                    for (int index = packs.size() - 1; index >= 0; index--) {
                        StickerPack pack = (StickerPack) packs.get(index);
                        if (pack != null && identifier.equals(pack.identifier)) {
                            packs.remove(index);
                        }
                    }
                    FavoritesStore.savePacks(activity.getApplicationContext(), "whatsapp_sticker_packs", packs);
                    // Holding the PackStorage class lock makes the load, remove and save of both
                    // id lists one unit with respect to other code locking on PackStorage.
                    synchronized (PackStorage.class) {
                        String accountId = PackStorage.currentAccountId(activity);
                        // Without a current account, or with a blank identifier, both id lists are
                        // left as they are.
                        if (accountId != null && !identifier.trim().isEmpty()) {
                            ArrayList ownIds = FavoritesStore.loadIds(activity, PackStorage.creationsKey(accountId));
                            // ArrayList.remove(Object) drops only the first equal entry, and each
                            // list is saved only when something was removed.
                            if (ownIds.remove(identifier)) {
                                FavoritesStore.saveIds(activity, PackStorage.creationsKey(accountId), ownIds);
                            }
                            ArrayList allIds = FavoritesStore.loadIds(activity, "my_creations_all_ids_v1");
                            if (allIds.remove(identifier)) {
                                FavoritesStore.saveIds(activity, "my_creations_all_ids_v1", allIds);
                            }
                        }
                    }
                    // The reload runs after every store is updated, so the list it shows no longer
                    // contains the pack.
                    activity.reloadCreations();
                }
                return;
            }
            default:
                com.applovin.impl.v0.b((com.applovin.impl.v0) this.target, (Uri) this.payload, dialog, which);
                return;
        }
    }
}
