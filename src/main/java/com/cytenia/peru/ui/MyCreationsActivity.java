/*
 * Lists the current account's sticker packs in a RecyclerView whose adapter reads the packs field
 * directly. reloadCreations pages through the account's server packs on StickerApiUtils.executor.
 * On the main thread it then stores them in serverPacks and runs a TaskRunner. refreshPackList
 * merges serverPacks with the packs in FavoritesStore that the account's creations list names,
 * keeping one pack per identifier. While loading is true, refreshPackList does nothing. Each row's
 * delete button opens a confirmation whose positive button goes to a ClickDispatcher holding that
 * pack.
 */
package com.cytenia.peru.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.PackApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppHolder;
import unnamed.ClickDispatcher;
import unnamed.PackStorage;
import unnamed.StickerApiUtils;
import unnamed.TaskRunner;
import unnamed.WindowHelper;

/** The signed-in user's packs: those on the server (pack/by/me) and those made on this device. */
public class MyCreationsActivity extends AppCompatActivity {

    public static final int NONE = 0;

    /**
     * Set to true at the start of each reload. While it is true, refreshPackList returns without
     * touching the list.
     */
    public boolean loading;
    /**
     * The adapter holds on to this exact list, so it is only changed in place (clear, then
     * addAll), followed by notifyDataSetChanged.
     */
    public final List<StickerPack> packs = new ArrayList<>();
    /**
     * Written only on the main thread from the worker's result; the worker builds its own list and
     * never touches this one.
     */
    private final List<StickerPack> serverPacks = new ArrayList<>();
    public RecyclerView list;
    private TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creations);
        WindowHelper.setup(this);
        empty = findViewById(R.id.creations_empty);
        list = findViewById(R.id.creations_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_creation, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                StickerPack pack = packs.get(position);
                ((TextView) holder.itemView.findViewById(R.id.creation_name)).setText(pack.name);
                // The listener is set again on every bind, so a recycled row deletes the pack now
                // at its position, not the one it showed before.
                holder.itemView.findViewById(R.id.creation_delete).setOnClickListener(v -> confirmDelete(pack));
            }

            @Override
            public int getItemCount() {
                return packs.size();
            }
        });
        reloadCreations();
    }

    private void confirmDelete(StickerPack pack) {
        // Only the positive button has an action; the null listener on cancel just dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.creations_delete_title)
                .setMessage(getString(R.string.creations_delete_message, pack.name))
                .setPositiveButton(R.string.creations_delete, new ClickDispatcher(this, pack, 0))
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /**
     * Loads the user's packs from the server, page by page, then shows them with the local ones.
     * The pages are read on the sticker API's worker, so a delete queued there comes first.
     */
    public void reloadCreations() {
        loading = true;
        // Read on the main thread before the worker starts. A null account skips the server loop,
        // so found stays empty.
        String account = PackStorage.currentAccountId(this);
        Handler main = new Handler(Looper.getMainLooper());
        StickerApiUtils.executor.execute(() -> {
            List<StickerPack> found = new ArrayList<>();
            try {
                // Starts empty only so the loop condition can be checked; i == 0 forces the first
                // request anyway.
                List<PackApi> page = Collections.emptyList();
                // Pages are numbered from 0 and requested until one comes back empty. For example,
                // pages 0 and 1 with packs and an empty page 2 take three calls.
                for (int i = 0; account != null && (i == 0 || !page.isEmpty()); i++) {
                    // execute() runs the request synchronously on this worker thread. A null body
                    // ends the paging and keeps what was found so far.
                    page = AppHolder.getInstance().getService().getMyPacks(i, Integer.valueOf(account)).execute().body();
                    if (page == null) break;
                    for (PackApi api : page) found.add(StickerPack.fromApi(api));
                }
            } catch (IOException e) {
                // The packs made on this device are still shown.
            }
            // The results are handed back through the main looper, because serverPacks, the
            // adapter and the views are all used on the main thread.
            main.post(() -> {
                // Cleared first, so a reload replaces the earlier server packs instead of adding
                // to them.
                serverPacks.clear();
                serverPacks.addAll(found);
                // run() is called directly, so the TaskRunner runs at once on the main thread
                // instead of being queued.
                new TaskRunner(19, this).run();
            });
        });
    }

    /** Shows the server's packs and the account's packs made on this device, each once. */
    public void refreshPackList() {
        if (loading) return;
        LinkedHashMap<String, StickerPack> all = new LinkedHashMap<>();
        // Server packs go in first, so when an identifier repeats the server copy is kept and the
        // local copy below is skipped.
        PackStorage.addPacks(this, all, serverPacks, true);
        String account = PackStorage.currentAccountId(this);
        // Identifiers of the packs this account created; a stored pack that is not listed here is
        // left out.
        ArrayList<String> own = FavoritesStore.loadIds(this, PackStorage.creationsKey(account));
        for (StickerPack pack : FavoritesStore.load(this, FavoritesStore.CREATED_PACKS)) {
            // A stored pack is added only if this account owns it and its identifier is not
            // already present. LinkedHashMap keeps insertion order, so server packs come first.
            if (own.contains(pack.identifier) && !all.containsKey(pack.identifier)) all.put(pack.identifier, pack);
        }
        packs.clear();
        packs.addAll(all.values());
        list.getAdapter().notifyDataSetChanged();
        // The empty message is visible only when the merged list has no packs.
        empty.setVisibility(packs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes children depth first, because File.delete cannot remove a directory that is not
     * empty. listFiles returns null for a plain file, which ends the recursion.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        file.delete();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
