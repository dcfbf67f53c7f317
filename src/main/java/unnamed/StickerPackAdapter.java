/*
 * Binds a RecyclerView whose rows are StickerPack items, picking each row's layout from the item's
 * own view type: pack cards, a paged slide carousel with dot indicators, a horizontal followings
 * strip, a categories strip, and AdMob or AppLovin MAX native ad rows. The adapter also holds
 * interstitial ad state. loadInterstitial waits for Application.sdkInitialized, gives each real
 * load a fresh trace id and hands it to the load callback. traceEvent records those steps only in
 * debuggable builds. Slide auto-scroll is started and stopped from the attach, detach and recycle
 * callbacks, guided by autoScrollEnabled and attachedSlideHolder. navigateToPack opens packIntent
 * from the selectedView and selectedPosition fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cytenia.peru.Application;
import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.R;
import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants must match the values StickerPack.getViewType() returns, because
     * getItemViewType passes that value straight through. Types 5, 6 and 7 have no case in
     * onBindViewHolder, so categories and native ad rows are fully set up when their holders are
     * created.
     */
    private static final int VIEW_TYPE_PACK = 1;
    private static final int VIEW_TYPE_SLIDE = 2;
    private static final int VIEW_TYPE_FOLLOWINGS = 3;
    private static final int VIEW_TYPE_CATEGORIES = 5;
    private static final int VIEW_TYPE_AD_ADMOB_NATIVE = 6;
    private static final int VIEW_TYPE_AD_APPLOVIN_MAX_NATIVE = 7;

    private static final String TRACE_TAG = "SP-InterstitialTrace";
    /**
     * Static, so every adapter instance shares this one thread. Trace messages are handled one at
     * a time in the order they are submitted.
     */
    public static final ExecutorService traceExecutor = Executors.newSingleThreadExecutor();

    public Activity activity;
    public ArrayList packs;

    public View selectedView;
    /**
     * A value of -1 means no pack is selected, and navigateToPack refuses to navigate while it
     * holds that value.
     */
    public int selectedPosition;
    public Intent packIntent;

    public ArrayList categories;

    public ArrayList slideList;
    public ArrayList followingsList;
    public LinearLayoutManager layoutManager;
    public SlidePagerAdapter slidePagerAdapter;
    public FollowingsAdapter followingsAdapter;

    public Boolean enabled;

    public Dialog dialog;

    public AppLovinAd appLovinAd;
    public AppLovinInterstitialAdDialog appLovinDialog;

    public MaxInterstitialAd maxInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * Blocks a second interstitial load while one is pending. It is also set on the deferred path,
     * so repeated calls made before the SDK is ready schedule only one retry.
     */
    public boolean adLoading;

    /**
     * Counts started interstitial loads. Each new load takes the next value as its trace id, so
     * events from an older load can be told apart from the current one.
     */
    public long loadCounter;
    public long currentTraceId;
    public long loadStartTime;
    public long displayStartTime;
    public long loadedTime;
    public volatile long lastEventTime;
    public volatile boolean adReady;
    public boolean autoScrollEnabled;

    /**
     * Holds the slide holder that is currently attached to the window. Detach and recycle clear it
     * only when it is the same holder, so a newer attached holder is not lost.
     */
    public SlideViewHolder attachedSlideHolder;

    /**
     * Sets none of the fields, so packs stays null. packs must be assigned before the RecyclerView
     * asks for getItemCount, which dereferences it.
     */
    public StickerPackAdapter() {
    }

    public StickerPackAdapter(Activity activity, ArrayList packs) {
        this.selectedView = null;
        // The fields are given their starting values before activity and packs are stored. -1
        // marks "no selection" and "timestamp not reached", which elapsedSince reports as -1.
        this.selectedPosition = -1;
        this.packIntent = null;
        this.categories = new ArrayList<>();
        this.enabled = Boolean.FALSE;
        this.slideList = new ArrayList<>();
        this.followingsList = new ArrayList<>();
        this.adLoading = false;
        this.loadCounter = 0L;
        this.currentTraceId = 0L;
        this.loadStartTime = -1L;
        this.displayStartTime = -1L;
        this.loadedTime = -1L;
        this.lastEventTime = -1L;
        this.adReady = false;
        this.autoScrollEnabled = false;
        this.activity = activity;
        this.packs = packs;
    }

    /**
     * Cancels any pending Glide request for the view and releases its image, so a reused view does
     * not flash a previous row's picture. The application context keeps the call from depending on
     * the activity's lifecycle.
     */
    public static void clearImage(ImageView view) {
        Glide.with(view.getContext().getApplicationContext()).clear(view);
    }

    public final void loadInterstitial() {
        Context activity = this.activity;
        boolean sdkInitialized;
        // The initialization flag is read under the same class lock that Application uses, so the
        // flag is seen consistently across threads.
        synchronized (Application.class) {
            sdkInitialized = Application.sdkInitialized;
        }
        // Example: a first call before init sets adLoading and queues one retry. A second call
        // before init only logs the deferral. The deferred path leaves adLoading true, so any
        // later call returns at the check below until adLoading is cleared.
        if (!sdkInitialized) {
            traceEvent(currentTraceId, "LOAD_DEFERRED_SDK_NOT_READY", "loading=" + adLoading + " " + describeActivity());
            // Retry once the SDK has finished initializing
            if (!adLoading) {
                adLoading = true;
                Application.runWhenInitialized(new TaskRunner(29, this));
            }
            return;
        }
        // If an ad is already held or a load is running, this call does nothing except log the
        // reason.
        if (adMobInterstitial != null || adLoading) {
            traceEvent(currentTraceId, "LOAD_SKIPPED_ALREADY_AVAILABLE_OR_LOADING", "adPresent=" + (adMobInterstitial != null) + " loading=" + adLoading + " " + describeActivity());
            return;
        }
        adLoading = true;
        // The counter is pre-incremented, so the first load gets trace id 1. currentTraceId lets
        // later events, such as navigation, carry the id of the latest load.
        final long traceId = ++loadCounter;
        currentTraceId = traceId;
        loadStartTime = SystemClock.elapsedRealtime();
        // The display and loaded times are reset to -1 so that elapsedSince reports -1 for stages
        // this load has not yet reached.
        displayStartTime = -1L;
        loadedTime = -1L;
        traceEvent(traceId, "LOAD_START", describeActivity());

        SharedPreferences prefs = activity.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        prefs.edit();
        AdRequest adRequest = new AdRequest.Builder().build();
        // If the key was never stored, the ad unit id is the empty string. Otherwise the stored
        // value is used as it is.
        String interstitialId = prefs.contains("ADMIN_INTERSTITIAL_ADMOB_ID") ? prefs.getString("ADMIN_INTERSTITIAL_ADMOB_ID", null) : "";

        // The trace id goes to the callback so that its events are stamped with the id of this
        // particular load.
        InterstitialAd.load(activity.getApplicationContext(), interstitialId, adRequest, new InterstitialLoadCallback(this, traceId));
    }

    /**
     * Any start of 0 or less counts as unset and gives -1. Otherwise the result is clamped at 0 or
     * above. Example: a start of 1000 and a clock of 1500 give 500.
     */
    public static long elapsedSince(long startedAt) {
        return startedAt <= 0L ? -1L : Math.max(0L, SystemClock.elapsedRealtime() - startedAt);
    }

    /**
     * Does nothing unless there is an activity and the app is built debuggable. details must not
     * be null. When details is empty, no trailing space is added. Example output: "wallMs=…
     * trace=3 event=LOAD_START t=… activity=…".
     */
    public final void traceEvent(long traceId, String event, String details) {
        if (activity == null || (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        String message = "wallMs=" + System.currentTimeMillis()
                + " trace=" + traceId
                + " event=" + event
                + " t=" + SystemClock.elapsedRealtime()
                + (details.isEmpty() ? "" : " " + details);
        Log.i(TRACE_TAG, message);
        writeTraceLog(activity, message);
    }

    /**
     * The debuggable check is repeated because this static helper takes any context. Only the
     * application context is queued, so a pending task does not keep the activity alive.
     */
    private static void writeTraceLog(Context context, String message) {
        if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }
        // The message goes to TraceLogTask on the shared single thread, keeping this work off the
        // caller's thread.
        traceExecutor.execute(new TraceLogTask(appContext, message, 2));
    }

    public final String describeActivity() {
        if (activity == null) {
            return "activity=null";
        }
        // Window focus is reported as false when the activity has no window or no decor view.
        boolean hasFocus = false;
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            hasFocus = activity.getWindow().getDecorView().hasWindowFocus();
        }
        return "activity=" + activity.getClass().getSimpleName()
                + " finishing=" + activity.isFinishing()
                + " destroyed=" + activity.isDestroyed()
                + " windowFocus=" + hasFocus;
    }

    /**
     * Builds a one-line summary of the ad's response id and mediation adapter, putting "null" in
     * place of any value that is missing.
     */
    public static String describeResponse(InterstitialAd ad) {
        if (ad == null) {
            return "responseInfo=ad_null";
        }
        try {
            ResponseInfo info = ad.getResponseInfo();
            if (info == null) {
                return "responseInfo=null";
            }
            String responseId = info.getResponseId();
            String winner = info.getMediationAdapterClassName();
            return "responseId=" + (responseId == null ? "null" : responseId)
                    + " winner=" + (winner == null ? "null" : winner);
        } catch (Throwable throwable) {
            return "responseInfoError=" + throwable.getClass().getSimpleName();
        }
    }

    /**
     * Runs only while no AppLovin ad is held. A fresh dialog with all its listeners is built on
     * every such call. The next interstitial is then requested through the SDK's ad service, with
     * a separate load listener flagged 1, while the dialog's listener is flagged 0.
     */
    public final void loadAppLovinAd() {
        final Context context = activity;
        if (appLovinAd == null) {
            appLovinDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);
            appLovinDialog.setAdLoadListener(new AppLovinLoadListener(this, 0));
            appLovinDialog.setAdDisplayListener(new AppLovinDisplayListener(this));
            appLovinDialog.setAdClickListener(new AdClickListener(17));
            appLovinDialog.setAdVideoPlaybackListener(new VideoPlaybackListener(7));
            AppLovinSdk.getInstance(context.getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinLoadListener(this, 1));
        }
    }

    @Override
    public final int getItemCount() { return packs.size(); }

    @Override
    public final int getItemViewType(int position) { return ((StickerPack) packs.get(position)).getViewType(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        final Activity activity = this.activity;
        final ArrayList slideList = this.slideList;
        final List<StickerPack> stickerPacks = this.packs;
        // The current binding position is used instead of the index passed in. NO_POSITION means
        // the item is gone, for example removed before layout, so binding is skipped.
        final int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SLIDE:
                SlideViewHolder slideHolder = (SlideViewHolder) holder;
                final ViewPager2 slideContainer = slideHolder.pager;
                // A new pager adapter is built on every bind. Auto-scroll is stopped before the
                // adapter is swapped, and it is restarted at the end only if it is enabled and the
                // row is attached.
                slidePagerAdapter = new SlidePagerAdapter(activity, slideList);
                slideHolder.stopAutoScroll();
                slideContainer.setAdapter(slidePagerAdapter);
                slideContainer.setOffscreenPageLimit(1);
                slideContainer.setClipToPadding(false);
                // A null slide list is treated as empty, which hides the indicators and leaves the
                // pager untouched.
                int slideCount = slideList != null ? slideList.size() : 0;
                ArrayList<View> slideDots = slideHolder.indicatorDots;
                slideDots.clear();
                LinearLayout slideNav = slideHolder.indicatorContainer;
                slideNav.removeAllViews();
                // The dot row is shown only when there is more than one slide, because a single
                // dot would carry no information.
                slideNav.setVisibility(slideCount > 1 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < slideCount; i++) {
                    View dot = new View(slideHolder.adapter.activity);
                    GradientDrawable dotBg = new GradientDrawable();
                    dotBg.setShape(GradientDrawable.OVAL);
                    dotBg.setColor(Color.WHITE);
                    dot.setBackground(dotBg);
                    // Dot size and margin are 6 dp and 2 dp, converted to pixels. Example: at
                    // density 3.0 each dot is 18 px wide with 6 px on each side.
                    int dotSize = Math.round(6.0f * slideHolder.itemView.getResources().getDisplayMetrics().density);
                    int dotMargin = Math.round(2.0f * slideHolder.itemView.getResources().getDisplayMetrics().density);
                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    dotParams.setMargins(dotMargin, 0, dotMargin, 0);
                    dot.setLayoutParams(dotParams);
                    slideDots.add(dot);
                    slideNav.addView(dot);
                }
                // The indicators are painted for the pager's current item before the jump below.
                // The jump then moves to the middle slide without animation. Example: 5 slides
                // start on index 2.
                slideHolder.updateIndicators(slideContainer.getCurrentItem());
                if (slideCount > 0) {
                    slideContainer.setCurrentItem(slideCount / 2, false);
                }
                slideHolder.pageCount = Math.max(0, slideCount);
                // With zero or one page there is nothing to cycle through, so auto-scroll is kept
                // off.
                if (slideHolder.pageCount <= 1) {
                    slideHolder.stopAutoScroll();
                }
                if (this.autoScrollEnabled && slideHolder.itemView.isAttachedToWindow()) {
                    slideHolder.startAutoScroll();
                }
                break;
            case VIEW_TYPE_PACK:
                PackViewHolder packHolder = (PackViewHolder) holder;
                View openBtn = packHolder.openButton;
                View saveBtn = packHolder.saveButton;
                ImageView favBtn = packHolder.favoriteButton;
                ImageView trayImage = packHolder.trayImage;
                ImageView stickerImg1 = packHolder.stickerImage1;
                ImageView stickerImg2 = packHolder.stickerImage2;
                ImageView stickerImg3 = packHolder.stickerImage3;
                ImageView stickerImg4 = packHolder.stickerImage4;
                ImageView stickerImg5 = packHolder.stickerImage5;
                View whatsappIcon = packHolder.whatsappIcon;
                View telegramIcon = packHolder.telegramIcon;
                View signalIcon = packHolder.signalIcon;

                // The platform flags are strings, and only the exact value "false" hides an icon.
                // Null or any other value shows it. Premium and review, by contrast, show only on
                // the exact value "true".
                whatsappIcon.setVisibility("false".equals(stickerPacks.get(position).whatsapp) ? View.GONE : View.VISIBLE);
                telegramIcon.setVisibility("false".equals(stickerPacks.get(position).telegram) ? View.GONE : View.VISIBLE);
                signalIcon.setVisibility("false".equals(stickerPacks.get(position).signal) ? View.GONE : View.VISIBLE);
                packHolder.nameText.setText(stickerPacks.get(position).name);
                packHolder.publisherText.setText(stickerPacks.get(position).publisher);
                packHolder.downloadsText.setText(stickerPacks.get(position).downloads);
                packHolder.sizeText.setText(stickerPacks.get(position).size);
                packHolder.createdText.setText(stickerPacks.get(position).created);
                packHolder.usernameText.setText(stickerPacks.get(position).username);
                packHolder.premiumBadge.setVisibility("true".equals(stickerPacks.get(position).premium) ? View.VISIBLE : View.GONE);

                boolean showReview = "true".equals(stickerPacks.get(position).review);
                packHolder.reviewBadge.setVisibility(showReview ? View.VISIBLE : View.GONE);
                packHolder.reviewLabel.setVisibility(showReview ? View.VISIBLE : View.GONE);

                // When userimage is null or empty, the bundled profile drawable is used instead.
                // The avatar is decoded at 64×64 without a fade.
                Glide.with(packHolder.itemView.getContext()).load((stickerPacks.get(position).userimage != null && !stickerPacks.get(position).userimage.isEmpty()) ? stickerPacks.get(position).userimage : Integer.valueOf(R.drawable.profile)).override(64, 64).dontAnimate().into(packHolder.userImage);
                Glide.with(packHolder.itemView.getContext()).load(stickerPacks.get(position).trayImageUrl).override(240, 240).into(trayImage);

                // All five previews are cleared and hidden first, so a reused holder never keeps
                // the stickers of the pack it showed before.
                clearImage(stickerImg1);
                clearImage(stickerImg2);
                clearImage(stickerImg3);
                clearImage(stickerImg4);
                clearImage(stickerImg5);

                stickerImg1.setVisibility(View.GONE);
                stickerImg2.setVisibility(View.GONE);
                stickerImg3.setVisibility(View.GONE);
                stickerImg4.setVisibility(View.GONE);
                stickerImg5.setVisibility(View.GONE);

                // Shows the first min(count, 5) stickers. Example: a pack with 3 stickers fills
                // images 1 to 3, while 4 and 5 stay hidden.
                if (stickerPacks.get(position).getStickers() != null) {
                    int stickerCount = stickerPacks.get(position).getStickers().size();
                    if (stickerCount > 0) {
                        stickerImg1.setVisibility(View.VISIBLE);
                        Glide.with(packHolder.itemView.getContext()).load(((Sticker) stickerPacks.get(position).getStickers().get(0)).imageFileUrlThum).override(180, 180).into(stickerImg1);
                    }
                    if (stickerCount > 1) {
                        stickerImg2.setVisibility(View.VISIBLE);
                        Glide.with(packHolder.itemView.getContext()).load(((Sticker) stickerPacks.get(position).getStickers().get(1)).imageFileUrlThum).override(180, 180).into(stickerImg2);
                    }
                    if (stickerCount > 2) {
                        stickerImg3.setVisibility(View.VISIBLE);
                        Glide.with(packHolder.itemView.getContext()).load(((Sticker) stickerPacks.get(position).getStickers().get(2)).imageFileUrlThum).override(180, 180).into(stickerImg3);
                    }
                    if (stickerCount > 3) {
                        stickerImg4.setVisibility(View.VISIBLE);
                        Glide.with(packHolder.itemView.getContext()).load(((Sticker) stickerPacks.get(position).getStickers().get(3)).imageFileUrlThum).override(180, 180).into(stickerImg4);
                    }
                    if (stickerCount > 4) {
                        stickerImg5.setVisibility(View.VISIBLE);
                        Glide.with(packHolder.itemView.getContext()).load(((Sticker) stickerPacks.get(position).getStickers().get(4)).imageFileUrlThum).override(180, 180).into(stickerImg5);
                    }
                }

                // Listeners are rebuilt on each bind with the current holder and an action index
                // from 0 to 3. This keeps clicks tied to the row now shown in that holder.
                openBtn.setOnClickListener(new ViewClickListener(this, packHolder, 0));
                saveBtn.setOnClickListener(new ViewClickListener(this, packHolder, 1));

                // Favorites are loaded and scanned in full on every bind, matching by identifier.
                // Each stored identifier must be non-null for equals to be called on it.
                ArrayList<PackApi> favorites = FavoritesStore.getFavorites(activity);
                boolean isFavorite = false;
                for (PackApi fav : favorites) {
                    if (fav.getIdentifier().equals(stickerPacks.get(position).packApi.getIdentifier())) {
                        isFavorite = true;
                        break;
                    }
                }
                favBtn.setImageDrawable(ColorResolver.getDrawable(activity, isFavorite ? R.drawable.ic_favorite_black : R.drawable.ic_favorite_border));
                favBtn.setOnClickListener(new ViewClickListener(this, packHolder, 2));

                packHolder.actionButton.setOnClickListener(new ViewClickListener(this, packHolder, 3));
                break;
            case VIEW_TYPE_FOLLOWINGS:
                RecyclerView followingsContainer = ((FollowingsViewHolder) holder).recyclerView;
                // A new layout manager and adapter are created on each bind. The adapter is given
                // this adapter's followingsList by reference, so later changes to that list are
                // visible to it.
                layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                followingsAdapter = new FollowingsAdapter();
                followingsAdapter.followings = this.followingsList;
                followingsAdapter.activity = activity;
                followingsContainer.setHasFixedSize(true);
                followingsContainer.setAdapter(followingsAdapter);
                followingsContainer.setLayoutManager(layoutManager);
                followingsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Remembers the attached slide holder and resumes auto-scroll only when it is enabled.
        // This pairs with the stop in the detach callback.
        if (holder instanceof SlideViewHolder) {
            attachedSlideHolder = (SlideViewHolder) holder;
            if (autoScrollEnabled) {
                attachedSlideHolder.startAutoScroll();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Auto-scroll is stopped whenever a slide row leaves the window, so that it does not keep
        // running off-screen.
        if (holder instanceof SlideViewHolder) {
            SlideViewHolder slideHolder = (SlideViewHolder) holder;
            slideHolder.stopAutoScroll();
            if (attachedSlideHolder == slideHolder) {
                attachedSlideHolder = null;
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof SlideViewHolder) {
            SlideViewHolder slideHolder = (SlideViewHolder) holder;
            slideHolder.stopAutoScroll();
            if (attachedSlideHolder == slideHolder) {
                attachedSlideHolder = null;
            }
            return;
        }
        if (holder instanceof PackViewHolder) {
            PackViewHolder packHolder = (PackViewHolder) holder;
            clearImage(packHolder.userImage);
            clearImage(packHolder.trayImage);
            clearImage(packHolder.stickerImage1);
            clearImage(packHolder.stickerImage2);
            clearImage(packHolder.stickerImage3);
            clearImage(packHolder.stickerImage4);
            clearImage(packHolder.stickerImage5);
            clearImage(packHolder.stickerImage6);
        }
    }

    /**
     * Categories and MAX native rows are fully set up here, once per holder, because
     * onBindViewHolder does nothing for those view types.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Activity activity = this.activity;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_PACK:
                return new PackViewHolder(layoutInflater.inflate(R.layout.item_pack, parent, false));
            case VIEW_TYPE_AD_ADMOB_NATIVE:
                return new AdmobNativeViewHolder(this, layoutInflater.inflate(R.layout.item_admob_native_ads, parent, false));
            case VIEW_TYPE_CATEGORIES:
                CategoriesViewHolder catHolder = new CategoriesViewHolder(layoutInflater.inflate(R.layout.item_categories, parent, false));
                RecyclerView catContainer = catHolder.itemView.findViewById(R.id.recycler_view_item_categories);
                LinearLayoutManager catLayout = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
                // The categories adapter is given this adapter's categories list and a fresh empty
                // list.
                CategoriesAdapter catAdapter = new CategoriesAdapter(this.categories, new ArrayList<>(), activity);
                catContainer.setHasFixedSize(true);
                catContainer.setAdapter(catAdapter);
                catContainer.setLayoutManager(catLayout);
                return catHolder;
            case VIEW_TYPE_FOLLOWINGS:
                return new FollowingsViewHolder(layoutInflater.inflate(R.layout.item_followings, parent, false));
            case VIEW_TYPE_AD_APPLOVIN_MAX_NATIVE:
                MaxNativeAdViewHolder maxHolder = new MaxNativeAdViewHolder(layoutInflater.inflate(R.layout.item_max_native_ads, parent, false));
                maxHolder.adContainer = maxHolder.itemView.findViewById(R.id.native_ad_layout);
                // The unit id for the MAX native loader is read from the ADMIN_NATIVE_ADMOB_ID
                // preference, and becomes the empty string when that key is absent.
                SharedPreferences prefs = activity.getSharedPreferences("status_app", Context.MODE_PRIVATE);
                prefs.edit();
                String adId = prefs.contains("ADMIN_NATIVE_ADMOB_ID") ? prefs.getString("ADMIN_NATIVE_ADMOB_ID", null) : "";
                // Each MAX holder owns its own loader. The loader's listener receives the holder,
                // and the request starts at once during creation.
                MaxNativeAdLoader nativeLoader = new MaxNativeAdLoader(adId, activity);
                maxHolder.nativeAdLoader = nativeLoader;
                nativeLoader.setNativeAdListener(new NativeAdListener(maxHolder));
                nativeLoader.loadAd();
                return maxHolder;
            case VIEW_TYPE_SLIDE:
                return new SlideViewHolder(this, layoutInflater.inflate(R.layout.item_slide, parent, false));
            default:
                // An unknown view type is reported, and null is returned as the holder.
                ContractChecks.reportError(MessageFormatter.join(viewType, "Unknown viewType: "));
                return null;
        }
    }

    /**
     * Both a selected view and a position other than -1 are needed. The scale-up animation starts
     * from the view's position inside its parent and from its current size. If either is missing,
     * only a skip event is traced.
     */
    public final void navigateToPack() {
        if (this.selectedView != null && this.selectedPosition != -1) {
            traceEvent(currentTraceId, "NAVIGATE_PACK", "position=" + this.selectedPosition + " " + describeActivity());
            this.activity.startActivity(this.packIntent, ActivityOptions.makeScaleUpAnimation(this.selectedView, (int) this.selectedView.getX(), (int) this.selectedView.getY(), this.selectedView.getWidth(), this.selectedView.getHeight()).toBundle());
            return;
        }
        traceEvent(currentTraceId, "NAVIGATION_SKIPPED_NO_SELECTION", "position=" + this.selectedPosition + " viewPresent=" + (this.selectedView != null));
    }
}
