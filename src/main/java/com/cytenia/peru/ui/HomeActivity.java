/*
 * Runs the app's main home screen: a drawer with account and tool entries, a toolbar with search
 * and an upgrade action, a bottom bubble bar tied to a horizontal pager, and floating buttons.
 * Most state comes from the "status_app" shared preferences (SUBSCRIBED, LOGGED, user name, image
 * and id, channel settings), read fresh wherever it is needed. onCreate wires views, window-inset
 * padding, consent and ads, push token, notification permission and a remote info check; onResume
 * then refreshes drawer items and header from the stored login and subscription values. Drawer and
 * toolbar selections either open dialogs built here or start other screens, and onDestroy
 * unregisters the listener held by remoteConfigHelper.
 */
package com.cytenia.peru.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.cytenia.peru.Application;
import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.ActionBarDelegate;
import unnamed.ActionListener;
import unnamed.ApiCallbackAction;
import unnamed.AppContextProvider;
import unnamed.AppHolder;
import unnamed.ArgsListener;
import unnamed.BackPressedCallback;
import unnamed.BottomInsetsRunnable;
import unnamed.BubbleItem;
import unnamed.ClickAction;
import unnamed.ColorChangeListener;
import unnamed.ColorResolver;
import unnamed.ConvertClickListener;
import unnamed.DismissClickListener;
import unnamed.DrawerToggle;
import unnamed.HandleSet;
import unnamed.HomePagerAdapter;
import unnamed.InsetsApplier;
import unnamed.InsetsCompat;
import unnamed.ListenerRegistry;
import unnamed.ListenerToken;
import unnamed.Logger;
import unnamed.NavigationChangeListener;
import unnamed.PageChangeCallback;
import unnamed.PickImageContract;
import unnamed.PreferenceStore;
import unnamed.RequestBuilder;
import unnamed.SearchViewListener;
import unnamed.SuccessListener;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionClickListener;
import unnamed.AppComponent;
import unnamed.TaskManager;
import unnamed.VideoPlaybackListener;
import unnamed.ViewAttachHelper;
import unnamed.ViewCompatHelper;
import unnamed.ImageUtils;
import unnamed.WindowHelper;

/**
 * Registers itself as the drawer's item listener in onCreate, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate; onCreateOptionsMenu and setupSearchSuggestions dereference it, so both
     * depend on onCreate having run first.
     */
    public MaterialSearchView searchView;

    /**
     * Starts empty, so setupSearchSuggestions does nothing until a non-empty array is stored here.
     */
    public String[] suggestions = new String[0];

    /**
     * Pager page shown at startup, selected without a scroll animation.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Shows the stored user name when logged in, or the please_login string otherwise; onResume
     * sets it each time.
     */
    public TextView navHeaderName;

    public ViewPager2 homePager;

    /**
     * The same view is also fetched into a local variable in onCreate, and that variable is what
     * receives the click listeners there.
     */
    public FloatingActionButton fab;
    /**
     * Kept GONE unless updateWhatsappChannelButton finds the channel enabled with an accepted
     * https link.
     */
    public FloatingActionButton whatsappChannelFab;
    /**
     * Replaced with a new dialog on every showSubscribeDialog call.
     */
    public Dialog subscribeDialog;
    public Dialog blockedUsersDialog;
    /**
     * Registered during field initialization, before the activity reaches STARTED as the result
     * API requires; onCreate launches it with the notification permission name.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new PickImageContract(3),
            new Logger(16)
    );

    /**
     * When true at onResume, one back-stack entry is popped and the flag is reset to FALSE, so
     * each request pops only once.
     */
    public Boolean pendingFragmentReset = Boolean.FALSE;

    /** Pads the list for window insets and the bottom bar. */
    public final void applyBottomInsets(RecyclerView rv, View bottomBar) {
        // Without the bubble bar in the layout, no padding is applied at all.
        BubbleNavigationConstraintView nav = findViewById(R.id.top_navigation_constraint);
        if (nav == null) return;

        // The list's padding is read once, before any listener runs, and handed to the runnable as
        // the base values.
        int rvL = rv.getPaddingLeft();
        int rvT = rv.getPaddingTop();
        int rvR = rv.getPaddingRight();
        int rvB = rv.getPaddingBottom();

        // Stays 0 when there is no bottom bar or its layout params carry no margins.
        int bottomBarMargin = 0;
        if (bottomBar != null && bottomBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            bottomBarMargin = ((ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams()).bottomMargin;
        }

        // A three-slot holder shared by the insets listener and the runnable, so both read and
        // write the same padding values.
        final int[] appliedPaddingPx = new int[] { 0, 0, 0 };
        final BottomInsetsRunnable insetsRunnable = new BottomInsetsRunnable(nav, appliedPaddingPx, rvB, rvL, rvR, rv, rvT, bottomBar, bottomBarMargin);

        ViewCompatHelper.setInsetsListener(rv, new ArgsListener(5, appliedPaddingPx, insetsRunnable));

        // Runs the padding pass on the next message-loop turn and again after 250 ms, so it is
        // recomputed once more after later layout.
        nav.post(insetsRunnable);
        nav.postDelayed(insetsRunnable, 250);
        // Asks for a fresh insets dispatch so the listener fires even if insets were already
        // delivered to this view.
        ViewAttachHelper.requestInsets(rv);
    }

    /**
     * Acts only while the search view is open and suggestions has entries; each call installs a
     * new adapter and click listener.
     */
    public final void setupSearchSuggestions() {
        if (searchView.isSearchOpen()) {
            if(suggestions == null || suggestions.length == 0)
                return;

            SuggestionAdapter adapter = new SuggestionAdapter(this, suggestions);
            searchView.setAdapter(adapter);
            searchView.setOnItemClickListener(new SuggestionClickListener(this));
        }
    }

    /**
     * True only when SUBSCRIBED holds exactly "TRUE"; a missing key reads as "" and gives false,
     * as does "true" in lower case.
     */
    public final boolean isSubscribed() {
        boolean subscribed;
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
        preferences.edit();

        String value = "";
        if (preferences.contains("SUBSCRIBED")) {
            value = preferences.getString("SUBSCRIBED", null);
        }

        subscribed = value.equals("TRUE");
        return subscribed;
    }

    /**
     * Adds 0.5 before truncating, so positive results round to nearest: 20 dp at density 2.625 is
     * 52.5 + 0.5 = 53 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Tries the given package first, then any app that handles the URI, and shows the error toast
     * only when both starts fail.
     */
    public final void openUriWithPackage(Uri uri, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(packageName);
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            try {
                Intent fallback = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(fallback);
            } catch (ActivityNotFoundException ignored2) {
                Toast.makeText(this, getString(R.string.whatsapp_channel_open_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing before whatsappChannelFab is found, so onCreate calls this only after assigning
     * the field.
     */
    public final void updateWhatsappChannelButton() {
        if (whatsappChannelFab == null) return;

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
        preferences.edit();

        // Missing keys read as "", so an absent flag or URL hides the button.
        String enabled = preferences.contains("WHATSAPP_CHANNEL_ENABLED")
                ? preferences.getString("WHATSAPP_CHANNEL_ENABLED", null) : "";
        String url = preferences.contains("WHATSAPP_CHANNEL_URL")
                ? preferences.getString("WHATSAPP_CHANNEL_URL", null) : "";
        // Unlike SUBSCRIBED, this flag is trimmed and compared ignoring case, so " true " counts
        // as enabled.
        boolean isEnabled = "TRUE".equalsIgnoreCase(enabled != null ? enabled.trim() : "");
        boolean hasValidUrl = false;

        // The URL is parsed only when the flag is on and the URL is not blank; otherwise
        // hasValidUrl stays false.
        if (isEnabled && url != null && !url.trim().isEmpty()) {
            try {
                Uri parsed = Uri.parse(url.trim());
                String scheme = parsed.getScheme();
                String host = parsed.getHost();

                // Requires the https scheme and exactly one of the two listed hosts, ignoring
                // case; http, another host or a subdomain not listed hides the button.
                hasValidUrl = "https".equalsIgnoreCase(scheme)
                        && host != null
                        && ("whatsapp.com".equalsIgnoreCase(host) || "www.whatsapp.com".equalsIgnoreCase(host));
            } catch (Exception ignored) {
                hasValidUrl = false;
            }
        }

        // GONE rather than INVISIBLE, so the hidden button takes no space in the fab stack.
        whatsappChannelFab.setVisibility(hasValidUrl ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects blocked ids from two preference sources, then builds the dialog in code: a white
     * column with a title, either an empty-state line or one row per id with an unblock button,
     * and a close button.
     */
    public final void showBlockedUsersDialog(PreferenceStore store) {
        String userId = store.getString("ID_USER");
        String[] blockedUserIds;
        // With no stored user id the list is empty and the dialog shows only the empty-state text.
        if (userId == null || userId.trim().isEmpty()) {
            blockedUserIds = new String[0];
        } else {
            // The stored value is a comma-separated id list; entries are trimmed, blanks and
            // repeats dropped, and each is kept only if store.isBlocked confirms it for this user.
            String blockedUsersFlat = store.getString("blocked_users_" + userId.trim());
            java.util.ArrayList<String> blockedUsers = new java.util.ArrayList<>();
            if (!blockedUsersFlat.isEmpty()) {
                for (String value : blockedUsersFlat.split(",")) {
                    String trimmed = value.trim();
                    if (!trimmed.isEmpty() && !blockedUsers.contains(trimmed)) {
                        if (store.isBlocked(userId, trimmed)) {
                            blockedUsers.add(trimmed);
                        }
                    }
                }
            }

            // Users reported by id are listed as blocked too
            java.util.Map<String, ?> blockedMap = ((SharedPreferences) store.preferences).getAll();
            // Scans every preference key; map iteration order is unspecified, so reported ids
            // follow the list ids in no fixed order.
            for (String key : blockedMap.keySet()) {
                if (key.startsWith("user_reported_")) {
                    // 14 is the length of "user_reported_", so "user_reported_42" yields "42".
                    String candidate = key.substring(14).trim();
                    // Keys with a further underscore after the prefix, such as
                    // "user_reported_42_7", are skipped, as are suffixes that are not all digits.
                    if (candidate.contains("_")) continue;
                    if (!candidate.matches("\\d+")) continue;

                    Object v = blockedMap.get(key);
                    // String.valueOf accepts values of any stored type; only a value whose text is
                    // exactly "TRUE" adds the id, and an id already taken from the list is not
                    // added twice.
                    if ("TRUE".equals(String.valueOf(v))) {
                        if (!blockedUsers.contains(candidate)) {
                            blockedUsers.add(candidate);
                        }
                    }
                }
            }

            blockedUserIds = blockedUsers.toArray(new String[0]);
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dpToPx(20), dpToPx(18), dpToPx(20), dpToPx(14));
        container.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText(getString(R.string.blocked_users));
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        container.addView(title, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        if (blockedUserIds.length == 0) {
            TextView empty = new TextView(this);
            empty.setText(getString(R.string.blocked_users_empty));
            empty.setTextColor(Color.BLACK);
            empty.setTextSize(15);
            empty.setPadding(0, dpToPx(16), 0, dpToPx(16));
            container.addView(empty, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        } else {
            LinearLayout list = new LinearLayout(this);
            list.setOrientation(LinearLayout.VERTICAL);

            for (String blockedId : blockedUserIds) {
                // Uses the stored display name for this pair of ids, falling back to a formatted
                // string containing the raw id when the name is missing or blank.
                String name = store.getString("blocked_user_" + userId + "_" + blockedId + "_name");
                if (name == null || name.trim().isEmpty()) {
                    name = getString(R.string.home_blocked_user_id_format, blockedId);
                }

                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, dpToPx(10), 0, dpToPx(10));

                TextView text = new TextView(this);
                text.setText(name);
                text.setTextColor(Color.BLACK);
                text.setTextSize(16);
                // Zero width with weight 1 lets the name take all space left beside the unblock
                // button.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );
                row.addView(text, textParams);

                Button unblock = new Button(this);
                unblock.setText(getString(R.string.unblock));
                unblock.setAllCaps(false);
                // The listener receives the store, both ids and the dialog it belongs to.
                unblock.setOnClickListener(new ConvertClickListener(this, store, userId, blockedId, dialog, 2));
                row.addView(unblock, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                list.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
            }

            container.addView(list, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }

        LinearLayout footer = new LinearLayout(this);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.RIGHT);
        footer.setPadding(0, dpToPx(12), 0, 0);

        Button close = new Button(this);
        close.setText(getString(R.string.close));
        close.setAllCaps(false);
        close.setOnClickListener(new DismissClickListener(dialog, 0));
        footer.addView(close, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        container.addView(footer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        dialog.setContentView(container);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the white container is drawn; the
            // size is set after show() to stretch the dialog to full width.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
        }
    }

    /**
     * Builds a bottom-aligned, cancelable dialog from dialog_subscribe, with the go-pro text wired
     * to a click handler.
     */
    public final void showSubscribeDialog() {
        subscribeDialog = new Dialog(this , R.style.Theme_Dialog);
        subscribeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        subscribeDialog.setCancelable(true);

        subscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Window window = subscribeDialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        // Clears the dim flag so the screen behind the dialog is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);


        subscribeDialog.setCancelable(true);
        subscribeDialog.setContentView(R.layout.dialog_subscribe);

        final TextView textViewGoPro = subscribeDialog.findViewById(R.id.text_view_go_pro);

        textViewGoPro.setOnClickListener(new ClickAction(this, 1));

        subscribeDialog.show();
    }

    /**
     * Built in onCreate with a list holding the single id "SUBSCRIPTION_ID".
     */
    public RequestBuilder subscriptionManager;

    public NavigationView navigationView;

    public CircleImageView navHeaderAvatar;


    /**
     * Created at the end of onCreate; its uses in onResume and onDestroy are guarded against null.
     */
    public HandleSet remoteConfigHelper;


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (remoteConfigHelper != null) {
            final HandleSet helper = remoteConfigHelper;
            helper.getClass();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes the status bar transparent before the layout is set, then applies system-bar
        // settings once the views exist.
        super.onCreate(savedInstanceState);
        WindowHelper.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_home);
        WindowHelper.applySystemBars(this);


        final View root = findViewById(R.id.drawer_layout);
        final View toolbar = findViewById(R.id.toolbar_container);
        final BubbleNavigationConstraintView bottomBar = findViewById(R.id.top_navigation_constraint);
        final ViewPager2 vp = findViewById(R.id.vp_horizontal_ntb);
        final View fabStack = findViewById(R.id.fab_stack);
        final MaterialSearchView search = findViewById(R.id.search_view);

        // Inset padding is installed only when all five main views exist; the fab stack is
        // optional.
        if (root != null && toolbar != null && bottomBar != null && vp != null && search != null) {
            // Base paddings are captured before any inset pass so the listener can start from
            // these values each time.
            final int toolbarL = toolbar.getPaddingLeft();
            final int toolbarT = toolbar.getPaddingTop();
            final int toolbarR = toolbar.getPaddingRight();
            final int toolbarB = toolbar.getPaddingBottom();

            final int bottomBarL = bottomBar.getPaddingLeft();
            final int bottomBarT = bottomBar.getPaddingTop();
            final int bottomBarR = bottomBar.getPaddingRight();
            final int bottomBarB = bottomBar.getPaddingBottom();

            final int searchL = search.getPaddingLeft();
            final int searchT = search.getPaddingTop();
            final int searchR = search.getPaddingRight();
            final int searchB = search.getPaddingBottom();

            int fabBottomPx = 0;
            int fabEndPx = 0;


            // Both fab margins stay 0 when the fab stack is missing or has no margin layout
            // params.
            if (fabStack != null && fabStack.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                fabBottomPx = ((ViewGroup.MarginLayoutParams) fabStack.getLayoutParams()).bottomMargin;
            }

            if (fabStack != null && fabStack.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                fabEndPx = ((ViewGroup.MarginLayoutParams) fabStack.getLayoutParams()).getMarginEnd();
            }

            ViewCompatHelper.setInsetsListener(root, new ToolbarInsetsListener(
                    toolbar, toolbarL, toolbarT, toolbarR, toolbarB,
                    bottomBar, bottomBarL, bottomBarT, bottomBarR, bottomBarB,
                    search, searchL, searchT, searchR, searchB,
                    fabStack, fabBottomPx, fabEndPx
            ));
            // Requests an insets pass so the listener above runs even if insets were already
            // dispatched.
            ViewAttachHelper.requestInsets(root);
        }

        OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
        BackPressedCallback backPressedHandle = new BackPressedCallback(6, this);
        // Added with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        backDispatcher.addCallback(this, backPressedHandle);

        final Toolbar actionToolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before the drawer toggle uses the action bar
        // delegate below.
        setSupportActionBar(actionToolbar);



        // Local copy of the fab; the listener set here is replaced by the one set later in this
        // method, since a view holds one click listener.
        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ClickAction(this, 0));

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final DrawerToggle toggle = new DrawerToggle(this, drawer, actionToolbar);
        drawer.addDrawerListener(toggle);
        final DrawerLayout drawerLayout = toggle.drawerLayout;
        final View drawerView = drawerLayout.findViewById(R.id.nav_view);
        // Treated as closed when the drawer layout has no nav_view child.
        final boolean isDrawerOpen = drawerView != null ? drawerLayout.isDrawerOpen(drawerView) : false;

        // Puts the toggle icon at the fully open (1) or closed (0) position to match the drawer's
        // current state.
        if (isDrawerOpen) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        // Picks the accessibility text for the action the icon will perform: close when open, open
        // when closed.
        int contentDescRes = isDrawerOpen ? toggle.closeDescriptionRes : toggle.openDescriptionRes;
        final ActionBarDelegate actionBarDelegate = toggle.actionBarDelegate;
        // Logs the warning at most once per toggle, by setting warnedHomeAsUp after the first
        // time.
        if (!toggle.warnedHomeAsUp && !actionBarDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedHomeAsUp = true;
        }
        actionBarDelegate.setUpIndicator(toggle.arrowDrawable, contentDescRes);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // Consent info is refreshed asynchronously; both callbacks receive the same
        // ConsentInformation instance.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ArgsListener(6, this, consentInformation),
                new ColorChangeListener(12, consentInformation));

        // Checked right away against the consent state already on the device, so ads can start
        // before the refresh above finishes.
        if (consentInformation.canRequestAds()) {
            Application.initAds();
        }



        this.searchView = (com.miguelcatalan.materialsearchview.MaterialSearchView) findViewById(R.id.search_view);
        this.navigationView = (com.google.android.material.navigation.NavigationView) findViewById(R.id.nav_view);
        this.fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) findViewById(R.id.fab);
        this.whatsappChannelFab = findViewById(R.id.fab_whatsapp_channel);
        this.whatsappChannelFab.setOnClickListener(new ClickAction(this, 3));
        // Runs after whatsappChannelFab is assigned, because the method returns early while the
        // field is null.
        updateWhatsappChannelButton();

        this.homePager = (ViewPager2) findViewById(R.id.vp_horizontal_ntb);
        // Pages up to four positions from the current one stay created instead of being rebuilt on
        // swipe.
        this.homePager.setOffscreenPageLimit(4);
        HomePagerAdapter adap = new HomePagerAdapter(this);
        homePager.setAdapter(adap);
        this.homePager.setCurrentItem(INITIAL_INDEX, false);

        final BubbleNavigationConstraintView navConstraint = findViewById(R.id.top_navigation_constraint);
        final ViewPager2 edgeToEdgePager = homePager;
        // The page callback holds the bubble bar, and the bar reports taps back to this activity.
        edgeToEdgePager.registerOnPageChangeCallback(new PageChangeCallback(2, navConstraint));
        navConstraint.setNavigationChangeListener(new NavigationChangeListener(this));

        getResources().getStringArray(R.array.default_preview);
        final ArrayList<BubbleItem> items = new ArrayList<>();

        ColorResolver.getDrawable(this, R.drawable.ic_home);
        ColorResolver.getColor(this, R.color.transparent);
        BubbleItem it = new BubbleItem(2);
        items.add(it);


        ColorResolver.getDrawable(this, R.drawable.ic_whatshot);
        ColorResolver.getColor(this, R.color.transparent);
        it = new BubbleItem(2);
        items.add(it);


        ColorResolver.getDrawable(this, R.drawable.ic_subscriptions);
        ColorResolver.getColor(this, R.color.transparent);
        it = new BubbleItem(2);
        items.add(it);

        ColorResolver.getDrawable(this, R.drawable.ic_categories);
        ColorResolver.getColor(this, R.color.transparent);
        it = new BubbleItem(2);
        items.add(it);

        ColorResolver.getDrawable(this, R.drawable.ic_favorite_black);
        ColorResolver.getColor(this, R.color.transparent);
        it = new BubbleItem(2);
        items.add(it);



        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
        sharedPreferences.edit();

        String p = "";
        if (sharedPreferences.contains("SUBSCRIBED")) {
            p = sharedPreferences.getString("SUBSCRIBED", null);
        }

        // Hides the drawer's go-pro item unless SUBSCRIBED is exactly "FALSE", so a missing key
        // also hides it; onResume then sets this visibility again from isSubscribed.
        if (!p.equals("FALSE")) {
            final Menu navigationMenu = navigationView.getMenu();
            final MenuItem goProItem = navigationMenu.findItem(R.id.nav_go_pro);
            goProItem.setVisible(false);
        }

        View headerView = navigationView.getHeaderView(0);
        InsetsCompat padding = WindowHelper.capturePadding(headerView);
        // Header padding is captured before the listener is set; the inset pass is requested once
        // the header is attached.
        ViewCompatHelper.setInsetsListener(headerView, new InsetsApplier(padding, 0));
        WindowHelper.requestInsetsWhenAttached(headerView);

        this.navHeaderName = headerView.findViewById(R.id.text_view_name_nave_header);
        this.navHeaderAvatar = headerView.findViewById(R.id.circle_image_view_profile_nav_header);

        searchView.setVoiceSearch(true);
        searchView.setCursorDrawable(R.drawable.color_cursor_white);
        searchView.setOnSearchViewListener(new SearchViewListener(this));

        searchView.setOnQueryTextListener(new NavigationChangeListener(this));

        AppComponent suggestionProvider = AppHolder.getInstance().getProvider();
        // Trending searches load asynchronously; the result goes to the listener built with this
        // activity.
        suggestionProvider.getTrendingSearches().enqueue(new ActionListener(this, 1));


        // This listener replaces the one set earlier on the same fab.
        fab.setOnClickListener(new ClickAction(this, 2));

        ArrayList<String> sub = new ArrayList<>();
        sub.add("SUBSCRIPTION_ID");

        // The SearchViewListener given here is a separate instance from the one installed on the
        // search view.
        subscriptionManager = new RequestBuilder(this, sub, new SearchViewListener(this));


        FirebaseMessaging instance;

        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(AppContextProvider.getDefault());
        }

        // The push token is fetched asynchronously and delivered to the completion listener.
        instance.getToken().addOnCompleteListener(new ActionListener(this, 0));


        // The notification permission exists only from API 33, so older devices skip the check; 0
        // is the granted result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasNotificationPermission = ColorResolver.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;

            if (!hasNotificationPermission) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
            }
        }


        remoteConfigHelper = new HandleSet(this);
        TaskManager rc = (TaskManager) remoteConfigHelper.updateManager;
        // The first info request uses listener mode 1; onResume sends later requests with mode 0.
        rc.requestInfo().addOnSuccessListener(new SuccessListener(remoteConfigHelper, 1));
    }

    /**
     * Every branch falls through to closing the drawers, and true marks the item as handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.nav_go_pro) {
            showSubscribeDialog();
        } else if (id == R.id.nav_blocked_users) {
            showBlockedUsersDialog(new PreferenceStore(this));
        } else if (id == R.id.nav_downloaded_packs) {
            startActivity(new Intent(this, DownloadedPacksActivity.class));
        } else if (id == R.id.nav_licenses) {
            startActivity(new Intent(this, LicensesActivity.class));
        } else if (id == R.id.nav_support) {
            startActivity(new Intent(this, SupportActivity.class));
        } else if (id == R.id.login) {
            signIn();
        } else if (id == R.id.nav_create_animated) {
            openSignedIn(UploadAnimatedActivity.class);
        } else if (id == R.id.nav_my_creations) {
            startActivity(new Intent(this, MyCreationsActivity.class));
        } else if (id == R.id.nav_sticker_editor) {
            startActivity(new Intent(this, StaticStickerEditorProActivity.class));
        } else if (id == R.id.my_profile) {
            SharedPreferences session = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);
            // ID_USER is parsed as an int with "0" as default; a stored id that is not numeric
            // throws NumberFormatException here.
            startActivity(new Intent(this, UserActivity.class)
                    .putExtra("id", Integer.parseInt(session.getString("ID_USER", "0")))
                    .putExtra("name", session.getString("NAME_USER", ""))
                    .putExtra("image", session.getString("IMAGE_USER", "")));
        } else if (id == R.id.logout) {
            // apply() updates the in-memory preferences at once, so the recreated activity already
            // sees the logged-out state in onCreate and onResume.
            getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE).edit().remove("LOGGED")
                    .remove("ID_USER").remove("NAME_USER").remove("IMAGE_USER").remove("TOKEN_USER").apply();
            recreate();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    /** Opens a screen that needs an account, or signs in first when nobody is signed in. */
    public final void openSignedIn(Class<?> screen) {
        // Only a LOGGED value of exactly "TRUE" counts as signed in.
        if ("TRUE".equals(getSharedPreferences("status_app", MODE_PRIVATE).getString("LOGGED", ""))) {
            startActivity(new Intent(this, screen));
        } else {
            signIn();
        }
    }

    /** Signs in with the device's Google account, then registers it with the server. */
    public final void signIn() {
        ApiCallbackAction signIn = new ApiCallbackAction(1, this);
        // Silent sign-in uses an account already granted on the device without showing UI; one
        // callback object takes both success and failure, and both listeners are scoped to this
        // activity.
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                .silentSignIn().addOnSuccessListener(this, signIn).addOnFailureListener(this, signIn);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home, menu);

        // Hides the toolbar's go-pro action for subscribers; the item is not re-shown later, as
        // menu creation does not repeat here.
        boolean isSubscribed = isSubscribed();

        if(isSubscribed) {
            MenuItem item = menu.findItem(R.id.action_go_pro);
            item.setVisible(false);
        }

        MenuItem item = menu.findItem(R.id.action_search);
        // Binds the search menu item to the search view assigned in onCreate.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Removes the registration from the manager's registry and clears helper.listener, so a
        // second pass finds nothing to remove.
        if (remoteConfigHelper != null) {
            HandleSet helper = remoteConfigHelper;
            ListenerToken registration = (ListenerToken) helper.listener;
            if (registration != null) {
                // Unregister the listener from the manager's registry
                TaskManager manager = (TaskManager) helper.updateManager;
                // The manager lock is taken before the registry lock; other code taking both
                // should keep this order to avoid deadlock.
                synchronized (manager) {
                    ListenerRegistry registry = manager.registry;
                    synchronized (registry) {
                        registry.logger.info("unregisterListener");
                        registry.listeners.remove(registration);
                        // Recomputes listening state after removal, before the field is cleared.
                        registry.updateListening();
                    }
                }
                helper.listener = null;
            }
        }
        // Unregistration happens before super.onDestroy, while the helper is still reachable.
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_go_pro) {
            showSubscribeDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the state that can change while away: update info, tags, go-pro visibility,
     * login-dependent drawer items and the header.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (remoteConfigHelper != null) {
            HandleSet helper = remoteConfigHelper;
            TaskManager rc = (TaskManager) helper.updateManager;
            rc.requestInfo().addOnSuccessListener(new SuccessListener(helper, 0));
        }

        AppComponent suggestionProvider = AppHolder.getInstance().getProvider();
        // Tags are requested on every resume; the result goes to the listener built with mode 0.
        suggestionProvider.getAllTags().enqueue(new VideoPlaybackListener(0));

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("status_app", MODE_PRIVATE);

        final Menu menu = navigationView.getMenu();
        boolean isSubscribed = isSubscribed();

        // Shows or hides the go-pro item both ways, overriding the visibility chosen in onCreate.
        if(isSubscribed) {

            menu.findItem(R.id.nav_go_pro).setVisible(false);

        } else {

            menu.findItem(R.id.nav_go_pro).setVisible(true);

        }

        String logged = "";

        if (prefs.contains("LOGGED")) {
            logged = prefs.getString("LOGGED", null);
        }

        // LOGGED must be exactly "TRUE"; a missing key reads as "" and gives the logged-out
        // layout.
        if (logged.equals("TRUE")) {

            // Logged-in users see profile, logout, blocked users and creations, and the login
            // entry is hidden; the other branch flips all five.
            menu.findItem(R.id.my_profile).setVisible(true);
            menu.findItem(R.id.logout).setVisible(true);
            menu.findItem(R.id.login).setVisible(false);
            menu.findItem(R.id.nav_blocked_users).setVisible(true);
            menu.findItem(R.id.nav_my_creations).setVisible(true);

            String userName = "";

            if (prefs.contains("NAME_USER")) {
                userName = prefs.getString("NAME_USER", null);
            }

            navHeaderName.setText(userName);

            String userImage = "";

            if (prefs.contains("IMAGE_USER")) {
                userImage = prefs.getString("IMAGE_USER", null);
            }

            // Loads the stored avatar into the header at 200 by 200; the logged-out branch passes
            // null instead.
            ImageUtils.loadProfileImage(userImage, navHeaderAvatar, 200, 200, true);



        } else {

            menu.findItem(R.id.my_profile).setVisible(false);
            menu.findItem(R.id.logout).setVisible(false);
            menu.findItem(R.id.login).setVisible(true);
            menu.findItem(R.id.nav_blocked_users).setVisible(false);
            menu.findItem(R.id.nav_my_creations).setVisible(false);

            navHeaderName.setText(getResources().getString(R.string.please_login));
            ImageUtils.loadProfileImage(null, navHeaderAvatar, 200, 200, true);

        }

        if (pendingFragmentReset) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            final Bundle args = Bundle.EMPTY;
            // popBackStack is asynchronous, so the entry is removed on a later turn of the main
            // loop, after this method returns.
            fragmentManager.popBackStack();
            pendingFragmentReset = Boolean.FALSE;
        }

    }
}
