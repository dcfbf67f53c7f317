/*
 * Builds a screen that lists downloaded packs in a vertical RecyclerView, or shows an empty-state
 * label when there are none. onCreate reads two stored lists through FavoritesStore under two
 * different keys. It merges them through PackStorage into one insertion-ordered map, reverses the
 * map's values into downloadedPacks, and passes that list to a SlidePagerAdapter.
 */
package com.cytenia.peru.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import unnamed.ColorChangeListener;
import unnamed.PackStorage;
import unnamed.SlidePagerAdapter;
import unnamed.ToolbarNavigationListener;
import unnamed.WindowHelper;

public class DownloadedPacksActivity extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;
    public RecyclerView packsRecyclerView;
    public TextView emptyView;
    public SlidePagerAdapter adapter;
    /**
     * Raw list that stays null until onCreate fills it. The adapter is built on this same list
     * object.
     */
    public ArrayList downloadedPacks;

    /**
     * Null and empty are treated the same way: the empty label is shown and the list is hidden.
     * Both views must already be found, so this runs only at the end of onCreate.
     */
    public final void updateEmptyState() {
        boolean empty = downloadedPacks == null || downloadedPacks.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        packsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_downloaded_packs);
        WindowHelper.applyWindowFlags(this);

        View appBarLayout = findViewById(R.id.appBarLayout);
        // The app bar is looked up without a cast and null-checked, so a layout without it skips
        // only the top inset.
        if (appBarLayout != null) {
            WindowHelper.applyTopInset(appBarLayout);
        }

        // Inicializa o toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        // setSupportActionBar has just run, but the title and up-arrow setup are still guarded
        // against a missing action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.downloaded_packs));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(6, this));

        // Configura o RecyclerView
        packsRecyclerView = findViewById(R.id.recycler_view_downloaded_packs);
        emptyView = findViewById(R.id.text_view_empty_downloaded_packs);

        // Aplica padding dinâmico ao RecyclerView
        WindowHelper.applyBottomInset(packsRecyclerView);

        Context context = getApplicationContext();
        String PRIMARY_KEY  = "whatsapp_sticker_packs";
        String SECONDARY_KEY = "downloaded_pack_history_v1";

        // A LinkedHashMap keeps the order in which addPacks inserts entries. The primary list is
        // added first with true, then the secondary list with false.
        LinkedHashMap ordered = new LinkedHashMap<>();
        PackStorage.addPacks(context, ordered, FavoritesStore.load(context, PRIMARY_KEY), true);
        PackStorage.addPacks(context, ordered, FavoritesStore.load(context, SECONDARY_KEY), false);

        downloadedPacks = new ArrayList(ordered.values());
        // Reverses the insertion order. For example, map values A, B, C become the list C, B, A.
        Collections.reverse(downloadedPacks);

        // Configura o adaptador do SlidePagerAdapter
        adapter = new SlidePagerAdapter(this, downloadedPacks, new ColorChangeListener(7, this));

        // Configura o RecyclerView com LinearLayoutManager vertical
        packsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        packsRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the first layout already shows the right one of
        // the two views.
        updateEmptyState();
    }
}
