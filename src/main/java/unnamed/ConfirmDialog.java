/*
 * Runs a full-screen dialog that shows a searchable, paged grid of stickers fetched through the
 * app component. search resets the paging state and the list, then calls loadNextPage, which sends
 * one request at a time for the current query and offset and hands the response to a
 * StickerCallback. The flags loading, hasMore and endReached are shared across these steps.
 * updateStatus and updateLoadMoreButton turn them into the status line and the load-more button's
 * state. onCreate builds the whole view tree in code, and onStart styles the window and starts the
 * first, empty search once, guarded by initialized.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.EditorStickerApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public final class ConfirmDialog extends Dialog {
  public final ConfirmListener listener;
  /**
   * Resolved once in the constructor from colorPrimaryDark. It colours button text and strokes,
   * the search field stroke, the frame behind the content, and the status and navigation bars.
   */
  public final int primaryColor;
  /**
   * Holds the loaded stickers in order. search copies it into the adapter's items, and its size is
   * what the status line reports.
   */
  public final ArrayList stickers = new ArrayList();
  /**
   * Cleared together with stickers whenever search restarts.
   */
  public final HashSet seenIds = new HashSet();
  public LinearLayout contentLayout;
  public EditText searchInput;
  public TextView recentButton;
  public TextView searchButton;
  public TextView loadMoreButton;
  public TextView statusText;
  public RecyclerView recyclerView;
  public FollowingsAdapter adapter;
  /**
   * The call most recently enqueued. search cancels it before a new query starts, and it is reset
   * to null when enqueueing fails.
   */
  public Call<List<EditorStickerApi>> currentRequest;
  public FrameLayout rootLayout;
  public String query;
  /**
   * The offset passed to getEditorStickers for the next page. It restarts at 0 on every search.
   */
  public int nextOffset;
  /**
   * Set in loadNextPage before a request is sent. While true, loadNextPage returns at once and the
   * load-more button is disabled.
   */
  public boolean loading;
  /**
   * When false, loadNextPage does nothing and the load-more button is hidden.
   */
  public boolean hasMore;
  /**
   * Makes onStart start the initial empty search only on the first start, not each time the dialog
   * is shown again.
   */
  public boolean initialized;
  public boolean destroyed;
  public boolean endReached;

  /**
   * Builds a white pill button with a 22dp corner radius and a 2dp stroke in primaryColor, its
   * text centred and bold.
   */
  public final TextView createButton(String label) {
    TextView button = new TextView(getContext());
    button.setText(label);
    int primaryColor = this.primaryColor;
    button.setTextColor(primaryColor);
    button.setTextSize(12.0f);
    button.setGravity(Gravity.CENTER);
    button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.WHITE);
    background.setCornerRadius((float) this.dp(22));
    background.setStroke(this.dp(2), primaryColor);
    button.setBackground(background);
    return button;
  }

  /**
   * Multiplies by the display density and rounds. For example, at density 2.75, dp(22) gives 60.5,
   * which Math.round turns into 61 pixels.
   */
  public final int dp(int value) {
    Context context = getContext();

    return Math.round(context.getResources().getDisplayMetrics().density * ((float) value));
  }

  /**
   * Does nothing if the search field has not been built yet, and any exception from the input
   * method service is swallowed.
   */
  public final void hideKeyboard() {
    try {
      InputMethodManager inputMethodManager =
          (InputMethodManager) getContext().getSystemService("input_method");
      if (inputMethodManager != null && this.searchInput != null) {
        inputMethodManager.hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
      }
    } catch (Throwable e) {
    }
  }

  public final void search(String text) {
    // The old request is cancelled first, so only the request for the new query stays outstanding.
    Call<List<EditorStickerApi>> currentRequest = this.currentRequest;
    if (currentRequest != null) {
      try {
        currentRequest.cancel();
      } catch (Throwable e) {
      }
      this.currentRequest = null;
    }
    // Clearing loading here lets the loadNextPage call at the end pass its guard even if a
    // cancelled request had left loading set.
    this.loading = false;
    // The query is trimmed, so "  cat " becomes "cat". A whitespace-only entry becomes empty and
    // is sent as no query at all.
    this.query = text.trim();
    this.nextOffset = 0;
    this.loading = false;
    this.hasMore = true;
    this.endReached = false;
    this.stickers.clear();
    this.seenIds.clear();
    if (this.adapter != null) {
      // The adapter's list is emptied and refilled from the now-empty stickers list, then redrawn,
      // so old results vanish before the new page arrives.
      ArrayList items = this.adapter.items;
      items.clear();
      items.addAll(this.stickers);
      this.adapter.notifyDataSetChanged();
    }
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
    this.updateLoadMoreButton();
    this.loadNextPage();
  }

  public final void loadNextPage() {
    if (this.destroyed || this.loading || !this.hasMore || this.adapter == null) {
      return;
    }
    // Offset and query are captured before the call so that StickerCallback receives the exact
    // values this request was made with.
    int offset = this.nextOffset;
    String searchQuery = this.query;
    this.loading = true;
    this.updateLoadMoreButton();
    ArrayList stickers = this.stickers;
    // The status line shows plain loading text for the first page and the current count while
    // later pages load.
    if (stickers.isEmpty()) {
      // The adapter check above means onCreate has run, so statusText exists here.
      this.statusText.setText(R.string.v2_anim_sticker_loading);
    } else {
      this.statusText.setText(
          this.getContext().getString(R.string.v2_anim_sticker_loading_more, stickers.size()));
    }
    try {
      AppComponent appComponent = AppHolder.getInstance().getComponent();
      // An empty query is passed as null rather than as an empty string.
      Call<List<EditorStickerApi>> call =
          appComponent.getEditorStickers(offset, !searchQuery.isEmpty() ? searchQuery : null);
      this.currentRequest = call;
      call.enqueue(new StickerCallback(this, searchQuery, offset));
    } catch (Throwable e) {
      // If building or enqueueing the call throws, the state is rolled back so that a later load
      // or search can try again, and the error text is shown unless the dialog is destroyed.
      this.currentRequest = null;
      this.loading = false;
      if (!this.destroyed) {
        TextView statusText = this.statusText;
        if (statusText != null) {
          statusText.setText(R.string.v2_anim_sticker_load_error);
        }
      }
      this.updateLoadMoreButton();
    }
  }

  public final void onSearchSubmit() {
    if (this.destroyed || this.searchInput == null) return;
    // Null editor text is treated as an empty query. The keyboard is hidden and focus cleared
    // before the search runs.
    String text =
        this.searchInput.getText() == null ? "" : StringUtils.textOf(this.searchInput);
    this.hideKeyboard();
    this.searchInput.clearFocus();
    this.search(text);
  }

  public final void updateLoadMoreButton() {
    TextView loadMoreButton = this.loadMoreButton;
    if (loadMoreButton == null) return;
    // While loading, the button is disabled and dimmed to 45% alpha.
    if (!this.hasMore) {
      loadMoreButton.setVisibility(View.GONE);
    } else {
      loadMoreButton.setVisibility(View.VISIBLE);
      this.loadMoreButton.setEnabled(!this.loading);
      this.loadMoreButton.setAlpha(this.loading ? 0.45f : 1.0f);
    }
  }

  /**
   * Shows an empty message when nothing is loaded. Otherwise it shows the count, with a variant
   * for when more pages can follow, and then refreshes the load-more button.
   */
  public final void updateStatus() {
    if (this.statusText == null) return;
    ArrayList stickers = this.stickers;
    if (stickers.isEmpty()) {
      this.statusText.setText(R.string.v2_anim_sticker_empty);
      this.updateLoadMoreButton();
    } else {
      if (this.hasMore) {
        this.statusText.setText(
            this.getContext().getString(R.string.v2_anim_sticker_count_more, stickers.size()));
      } else {
        this.statusText.setText(
            this.getContext().getString(R.string.v2_anim_sticker_count, stickers.size()));
      }
      this.updateLoadMoreButton();
      // Only when another page may still come and nothing is in flight does it post a TaskRunner
      // onto the recycler view's queue, so that work runs later on the UI thread rather than
      // during this call.
      if (this.recyclerView != null && !this.destroyed && !this.loading && this.hasMore && !this.endReached && !stickers.isEmpty()) {
        this.recyclerView.post(new TaskRunner(5, this));
      }
    }
  }

  /**
   * Builds a vertical column inside a FrameLayout: a top bar with back button and title, a search
   * bar with recent button, field and search button, a status line, the sticker grid, and a
   * full-width load-more button. Each button gets a ButtonClickListener with its own integer, 0 to
   * 3, and the search field gets an EditorActionListener.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title bar must be removed before setContentView.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Context context = this.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.setPadding(this.dp(10), this.dp(8), this.dp(10), this.dp(8));
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    LinearLayout topBar = new LinearLayout(context);
    topBar.setOrientation(LinearLayout.HORIZONTAL);
    topBar.setGravity(Gravity.CENTER_VERTICAL);
    topBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dp(52)));

    TextView backButton =
        this.createButton(this.getContext().getString(R.string.v2_anim_sticker_catalog_back));
    LinearLayout.LayoutParams backParam = new LinearLayout.LayoutParams(this.dp(82), this.dp(40));
    backParam.setMargins(0, 0, this.dp(8), 0);
    backButton.setLayoutParams(backParam);
    backButton.setOnClickListener(
        new ButtonClickListener(
                this, 0));

    TextView title = new TextView(context);
    title.setText(R.string.v2_anim_sticker_catalog_title);
    title.setTextColor(0xFF222222);
    title.setTextSize(20.0f);
    title.setGravity(Gravity.CENTER_VERTICAL);
    title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

    topBar.addView(backButton);
    topBar.addView(title);
    root.addView(topBar);

    LinearLayout searchBar = new LinearLayout(context);
    searchBar.setOrientation(LinearLayout.HORIZONTAL);
    searchBar.setGravity(Gravity.CENTER_VERTICAL);
    searchBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dp(50)));

    this.recentButton =
        this.createButton(this.getContext().getString(R.string.v2_anim_sticker_recent));
    LinearLayout.LayoutParams recentParam = new LinearLayout.LayoutParams(this.dp(84), this.dp(42));
    recentParam.setMargins(0, 0, this.dp(5), 0);
    this.recentButton.setLayoutParams(recentParam);

    this.searchInput = new EditText(context);
    this.searchInput.setSingleLine(true);
    this.searchInput.setTextSize(14.0f);
    this.searchInput.setTextColor(0xFF333333);
    this.searchInput.setHintTextColor(0xFF888888);
    this.searchInput.setHint(R.string.v2_anim_sticker_search_hint);
    // The search action is handled by the editor action listener.
    this.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    this.searchInput.setPadding(this.dp(12), 0, this.dp(10), 0);

    EditText searchField = this.searchInput;
    GradientDrawable searchBackground = new GradientDrawable();
    searchBackground.setColor(Color.WHITE);
    searchBackground.setCornerRadius((float) this.dp(22));
    searchBackground.setStroke(this.dp(2), this.primaryColor);
    searchField.setBackground(searchBackground);
    LinearLayout.LayoutParams searchParam = new LinearLayout.LayoutParams(0, this.dp(42), 1.0F);
    searchParam.setMargins(0, 0, this.dp(5), 0);
    this.searchInput.setLayoutParams(searchParam);

    this.searchButton = this.createButton(this.getContext().getString(R.string.v2_anim_sticker_search));
    this.searchButton.setLayoutParams(new LinearLayout.LayoutParams(this.dp(68), this.dp(42)));

    searchBar.addView(recentButton);
    searchBar.addView(searchInput);
    searchBar.addView(searchButton);
    root.addView(searchBar);

    statusText = new TextView(context);
    statusText.setText(com.cytenia.peru.R.string.v2_anim_sticker_loading);
    statusText.setTextColor(0xFF666666);
    statusText.setTextSize(11.0f);
    statusText.setGravity(Gravity.CENTER_VERTICAL);
    statusText.setPadding(dp(4), 0, dp(4), 0);
    statusText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(30)));
    root.addView(statusText);

    recyclerView = new RecyclerView(context);
    // The grid has four columns, and the same manager is handed to the scroll listener.
    GridLayoutManager manager = new GridLayoutManager(context, 4);
    recyclerView.setLayoutManager(manager);
    adapter = new FollowingsAdapter(new DialogCallback(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(false);
    recyclerView.setClipToPadding(false);
    recyclerView.setPadding(0, dp(3), 0, dp(12));
    // A height of 0 with weight 1 makes the grid take whatever height remains between the status
    // line and the load-more button.
    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    recyclerView.addOnScrollListener(new ScrollListener(this, manager));
    root.addView(recyclerView);

    loadMoreButton =
        this.createButton(this.getContext().getString(R.string.v2_anim_sticker_load_more));
    LinearLayout.LayoutParams loadMoreParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dp(42));
    loadMoreParam.setMargins(this.dp(4),
        this.dp(3),
        this.dp(4),
        this.dp(2));
    this.loadMoreButton.setLayoutParams(loadMoreParam);
    this.loadMoreButton.setOnClickListener(
        new ButtonClickListener(
                this, 1));
    root.addView(this.loadMoreButton);
    this.recentButton.setOnClickListener(
        new ButtonClickListener(
                this, 2));
    this.searchButton.setOnClickListener(
        new ButtonClickListener(
                this, 3));
    this.searchInput.setOnEditorActionListener(
        new EditorActionListener(
                1, this));
    this.contentLayout = root;
    // The content column is placed inside a frame filled with primaryColor, and that frame becomes
    // the dialog's content view.
    FrameLayout frame = new FrameLayout(context);
    int color = this.primaryColor;
    frame.setBackgroundColor(color);
    this.rootLayout = frame;
    this.rootLayout.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.setContentView(this.rootLayout);
  }

  /**
   * Makes the window white, full size and edge-to-edge, with bars in primaryColor. It installs an
   * insets listener on the root frame and requests insets, then runs the first search once.
   */
  @Override
  public final void onStart() {
    super.onStart();
    Window window = this.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      WindowCompatHelper.enableEdgeToEdge(window);
      int color = this.primaryColor;
      window.setStatusBarColor(color);
      window.setNavigationBarColor(color);
      window.getDecorView();
      int sdkInt;
      FontLoadCallback barController;
      // The bar controller is chosen by API level (35 and up, 30 and up, 26 and up, otherwise
      // legacy), and both light-bar flags are then turned off through it.
      if ((sdkInt = Build.VERSION.SDK_INT) >= 35) {
        barController = new ApiThirtyFiveBarController(window);
      } else if (sdkInt >= 30) {
        barController = new ApiThirtyBarController(window);
      } else if (sdkInt >= 26) {
        barController = new ApiTwentySixBarController(window);
      } else {
        barController = new LegacyBarController(window);
      }
      barController.setLightStatusBars(false);
      barController.setLightNavigationBars(false);
      // The layout resizes for the keyboard, which starts hidden.
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      FrameLayout rootLayout = this.rootLayout;
      if (rootLayout != null) {
        LinearLayout contentLayout = this.contentLayout;
        if (contentLayout != null) {
          ViewCompatHelper.setInsetsListener(
              rootLayout, new DialogCallback(this));
          ViewAttachHelper.requestInsets(rootLayout);
        }
      }
    }
    // The initial search uses an empty query, which loads stickers without a search term.
    if (!this.initialized && !this.loading && !this.destroyed) {
      this.initialized = true;
      this.search("");
    }
  }

  /**
   * All paging flags start cleared with hasMore true, so the first loadNextPage call can proceed.
   * Touches outside the dialog do not dismiss it.
   */
  public ConfirmDialog(Activity activity, ConfirmListener listener) {
    super(activity);
    this.query = "";
    this.nextOffset = 0;
    this.loading = false;
    this.hasMore = true;
    this.initialized = false;
    this.destroyed = false;
    this.endReached = false;
    this.listener = listener;
    this.primaryColor = activity.getResources().getColor(R.color.colorPrimaryDark, activity.getTheme());
    this.setCanceledOnTouchOutside(false);
  }
}
