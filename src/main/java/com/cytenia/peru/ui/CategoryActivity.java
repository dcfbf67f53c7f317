/*
 * Lists the sticker packs of one category, fetched from the network page by page through an
 * offset, inside a refreshable vertical list. onCreate reads the category id and title from the
 * extras, and reads from the "status_app" preferences whether native ads are shown and how often,
 * cancelling them for subscribers. It also builds a banner from one of three ad providers unless
 * the user is subscribed. It then sets offset 0 and calls loadPacks. The network callback, scroll
 * listener, refresh listener and retry button each receive this activity and share its list,
 * offset and loading fields.
 */
package com.cytenia.peru.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cytenia.peru.Application;
import com.cytenia.peru.R;
import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;

import unnamed.AdLoadRunnable;
import unnamed.AdLoaderHelper;
import unnamed.ApiClient;
import unnamed.AppLovinListener;
import unnamed.BackPressedCallback;
import unnamed.BannerAdListener;
import unnamed.ClickListenerAction;
import unnamed.MaxListener;
import unnamed.RefreshListener;
import unnamed.ResponseCallback;
import unnamed.ScrollListener;
import unnamed.StickerPackAdapter;
import unnamed.WindowHelper;

public class CategoryActivity extends AppCompatActivity {

    public static final int NO_ID = 0;

    // Adapter
    public StickerPackAdapter adapter;

    // RecyclerView
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public int pageSize;

    public int page;

    // UI
    public LinearLayout errorLayout;

    public ImageView emptyImage;

    public RelativeLayout loadMoreLayout;

    public Button retryButton;

    public SwipeRefreshLayout swipeRefresh;

    // Variables
    public Integer categoryId;

    public String categoryTitle;

    /**
     * The list handed to the adapter; onCreate replaces it with a fresh list before the adapter is
     * built, so the adapter holds that new instance.
     */
    public ArrayList packs = new ArrayList<>();

    public ArrayList pendingItems;

    public ArrayList<String> filterKeys;

    public ArrayList itemsBackup;

    /**
     * Paging position sent to the category request; onCreate starts it at 0.
     */
    public Integer offset = NO_ID;

    public Integer nativeAdIndex = NO_ID;

    /**
     * Number of lines used for native-ad placement; stays 8 unless a numeric ADMIN_NATIVE_LINES
     * preference replaces it.
     */
    public Integer nativeAdLines = 8;

    public Boolean showNativeAds = false;

    public Integer startOffset = NO_ID;

    /**
     * Starts true because onCreate issues the first request immediately.
     */
    public boolean loading = true;

    /**
     * Obtiene packs de red
     */
    public final void loadPacks(){
        // Recycler view
        recyclerView.setVisibility(View.VISIBLE);

        // Contendor de error
        errorLayout.setVisibility(View.GONE);

        // Contendor para itemas vacios
        emptyImage.setVisibility(View.GONE);

        // Barra de cargando
        swipeRefresh.setRefreshing(true);

        // Llamada y metodo
        ApiClient.getInstance().getService().getPacksByCategory(offset, "created", categoryId).enqueue(new ResponseCallback(11, this));
    }

    /**
     * A pack counts as foreign when it or its user id is null, when LOGGED is not "TRUE", or when
     * the stored ID_USER does not match the pack's user id according to the helper.
     */
    public final boolean isForeignPack(PackApi p) {
        if (p == null || p.getUserid() == null) return true;
        final AdLoaderHelper h = new AdLoaderHelper(getApplicationContext());
        if (!h.getString("LOGGED").equals("TRUE")) return true;
        return !h.matches(h.getString("ID_USER"), String.valueOf(p.getUserid()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuracion de diseño
        setContentView(R.layout.activity_category);

        // The status bar is made transparent, so the toolbar and filter views receive a top inset
        // below.
        WindowHelper.makeStatusBarTransparent(this);

        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            WindowHelper.applyTopInset(toolbar);
        }

        // Manejo el comportamiento por defecto cuando se precione el botón de atrás
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(3, this));

        // Obtención de los datos enviados
        Bundle data = getIntent().getExtras();

        // Obteniendo el id y titulo de la categoria seleccionada
        categoryId = data.getInt("id");

        // The title is shown in the toolbar; the extras bundle is assumed present, as no null
        // check guards it.
        categoryTitle = data.getString("title");

        packs = new ArrayList<>();

        pendingItems = new ArrayList<>();

        filterKeys = new ArrayList<>();

        itemsBackup = new ArrayList<>();

        // The filter list starts with a single empty-string key.
        filterKeys.add("");

        // Configuración de anuncios nativos
        SharedPreferences prefsNative = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
        prefsNative.edit();
        // A missing key reads as "", so native ads are on unless the stored value is exactly
        // "FALSE".
        String activation = prefsNative.contains("ADMIN_NATIVE_TYPE") ? prefsNative.getString("ADMIN_NATIVE_TYPE", null) : "";
        if (!activation.equals("FALSE")) {
            showNativeAds = true;
            try {
                nativeAdLines = Integer.parseInt(prefsNative.contains("ADMIN_NATIVE_LINES") ? prefsNative.getString("ADMIN_NATIVE_LINES", null) : "");
            } catch (NumberFormatException ignored) {
                // a missing or non-numeric line count keeps the default of 8
            }
        }

        // A subscribed user never gets native ads, whatever the settings above.
        if((prefsNative.contains("SUBSCRIBED") ? prefsNative.getString("SUBSCRIBED", null) : "").equals("TRUE")) {
            showNativeAds = false;
        }

        // Configurando barra superior
        Toolbar toolbarView = findViewById(R.id.toolbar);

        toolbarView.setTitle(categoryTitle);

        setSupportActionBar(toolbarView);

        // The up arrow is handled by onOptionsItemSelected, which finishes with a slide animation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Layout de carga de mas items
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);

        // Botón de reintentar obtener info
        retryButton = findViewById(R.id.button_try_again);

        // Refresh
        swipeRefresh = findViewById(R.id.swipe_refresh_layout_list);

        // Contenedor para items vacios
        emptyImage = findViewById(R.id.image_view_empty_list);

        // Contenedor de error
        errorLayout = findViewById(R.id.linear_layout_layout_error);

        // Configurando recycler view
        recyclerView = findViewById(R.id.recycler_view_list);

        // Enviando dependencias al adaptador
        adapter = new StickerPackAdapter(this, packs);

        // Administrador de linea para el recycler view
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        // Configurando recycler view
        recyclerView.setHasFixedSize(true);

        // Enviando dependencia al recycler view
        recyclerView.setAdapter(adapter);

        // Enviando administrador al recycler view
        recyclerView.setLayoutManager(layoutManager);

        // Seteando el listener del scroll del recycler
        recyclerView.addOnScrollListener(new ScrollListener(0, this));

        // Seteando listener del refresh
        swipeRefresh.setOnRefreshListener(new RefreshListener(7, this));

        // Listener del boton de reintentar
        retryButton.setOnClickListener(new ClickListenerAction(3, this));

        View filter = findViewById(R.id.relative_layout_popular_f);
        if (filter != null) {
            WindowHelper.applyTopInset(filter);
        }

        // The ad container gets a bottom inset so a banner sits above the navigation bar.
        View ads = findViewById(R.id.linear_layout_ads);
        if (ads != null) {
            WindowHelper.applyBottomInset(ads);
        }

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
        prefs.edit();

        // Banners are built only when SUBSCRIBED is not "TRUE"; the provider is picked by
        // ADMIN_BANNER_TYPE, and an unknown or empty value adds no banner.
        if(!(prefs.contains("SUBSCRIBED") ? prefs.getString("SUBSCRIBED", null) : "").equals("TRUE")) {
            SharedPreferences bannerPrefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
            String adsType = bannerPrefs.contains("ADMIN_BANNER_TYPE") ? bannerPrefs.getString("ADMIN_BANNER_TYPE", null) : "";
            if(adsType.equals("ADMOB")) {
                SharedPreferences admobPrefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);

                LinearLayout bannerContainer = findViewById(R.id.linear_layout_ads);
                AdView mAdView = new AdView(this);
                // The container usually has width 0 before its first layout, so the screen width
                // is used instead, then converted to dp; 1080 px at density 2.75 gives 392 dp.
                int w = bannerContainer.getWidth();
                if (w <= 0) w = getResources().getDisplayMetrics().widthPixels;
                int dw = (int) (w / getResources().getDisplayMetrics().density);
                mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dw));
                mAdView.setAdUnitId(admobPrefs.contains("ADMIN_BANNER_ADMOB_ID") ? admobPrefs.getString("ADMIN_BANNER_ADMOB_ID", null) : "");
                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad request is deferred through Application.runWhenInitialized instead of
                // loading right away.
                Application.runWhenInitialized(new AdLoadRunnable(4, this, mAdView, adRequest));

                bannerContainer.addView(mAdView);

                mAdView.setAdListener(new BannerAdListener(0, mAdView));
            }


            if(adsType.equals("APPLOVIN")) {

                AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);

                // AppLovin banners are 90 dp tall on tablets and 50 dp elsewhere, converted to
                // pixels for the layout height.
                int h = AppLovinSdkUtils.isTablet(this) ? 90 : 50;
                int bannerHeight = AppLovinSdkUtils.dpToPx(this, h);

                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
                adView.setLayoutParams(adParams);
                // The banner starts hidden, and its load listener receives the view.
                adView.setVisibility(View.GONE);

                FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
                adView.setLayoutParams(adContainerParams);

                adView.setAdLoadListener(new AppLovinListener(adView, 0));

                LinearLayout adContainer = findViewById(R.id.linear_layout_ads);
                adContainer.addView(adView);
                adView.loadNextAd();
            }

            if(adsType.equals("MAX")) {
                SharedPreferences maxPrefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);

                // The MAX unit id is read from the same ADMIN_BANNER_ADMOB_ID key used for AdMob.
                String appLovinAdUnitId = maxPrefs.contains("ADMIN_BANNER_ADMOB_ID") ? maxPrefs.getString("ADMIN_BANNER_ADMOB_ID", null) : "";


                MaxAdView adView = new MaxAdView(appLovinAdUnitId, this);

                adView.setListener(new MaxListener(adView, 0));

                adView.setVisibility(View.GONE);

                // The adaptive banner height is given in dp and converted to pixels for the layout
                // params.
                int h = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
                int heightPx = AppLovinSdkUtils.dpToPx(this, h);

                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

                LinearLayout adContainer = findViewById(R.id.linear_layout_ads);
                adContainer.addView( adView );
                adView.loadAd();
            }

        }

        // Primera llamada para obtener pack
        offset = 0;
        // The first page is requested at offset 0 with the loading flag already set.
        loading = true;

        // Obteniendo packs
        loadPacks();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here, by finishing with the slide transition; every
        // other item goes to the superclass.
        int id = item.getItemId();
        switch(id)
        {
            case android.R.id.home:{
                finish();
                overridePendingTransition(R.anim.slide_enter,R.anim.slide_exit);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
