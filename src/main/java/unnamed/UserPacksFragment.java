/*
 * A fragment that loads a user's packs into a RecyclerView with pull-to-refresh, a retry button
 * and a scroll listener. onCreateView reads the profile's user id from the arguments and the
 * logged-in id and ad settings from the "status_app" preferences, wires the views and listeners,
 * and calls loadData. loadData resets the paging state and enqueues a Retrofit call whose result
 * goes to PrepareImageHolder(15, this). onResume reloads when a per-user change flag is set, and
 * onDestroyView cancels the calls still held.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytenia.peru.R;

import java.util.ArrayList;

import retrofit2.Call;

public class UserPacksFragment extends BaseFragment {
    public Context appContext;
    /**
     * onCreateView seeds this list with a single empty string.
     */
    public ArrayList pageKeys;
    public ArrayList packItems = new ArrayList<>();
    public ArrayList stickerIds;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public Button retryButton;
    public View rootView;
    public RelativeLayout loadMoreLayout;
    public LinearLayout errorLayout;
    public SwipeRefreshLayout refreshLayout;
    public ImageView emptyImage;
    public StickerPackAdapter adapter;
    public Call pendingCall;
    public Call currentCall;
    public Integer userId;
    public Integer offset = 0;
    public Integer page = 0;
    /**
     * loggedUserId stays -1 unless the preferences mark someone as logged in.
     */
    public int pageIndex, pageSize, loggedUserId = -1;
    public Integer lastPage = 0;
    public boolean hasMore = true;
    public boolean showNativeAds = false;
    public int nativeAdLines = 8;
    public ArrayList loadedIds;

    public final void loadData() {
        // Resetting the paging fields makes every load, refresh included, start again from the
        // first page.
        page = 0;
        offset = 0;
        lastPage = 0;
        hasMore = true;

        recyclerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);

        AppComponent service = AppHolder.getComponentHolder().get();
        // Both calls are built, but only currentCall is enqueued. A Retrofit call does nothing
        // until it is enqueued, so a replaced call never runs.
        currentCall = service.getPacksByUser(page, "created", userId);
        // the logged-in user's own profile uses a separate request
        if (loggedUserId == userId) {
            currentCall = service.getMyPacks(page, userId);
        }

        currentCall.enqueue(new PrepareImageHolder(15, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The application context is kept so that onResume can read the preferences.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInt returns 0 when the "user" argument is missing.
        this.userId = getArguments().getInt("user");
        getArguments().getString("type");
        SharedPreferences sp = requireContext().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A missing key reads as "", which never equals "TRUE".
        if ((sp.contains("LOGGED") ? sp.getString("LOGGED", null) : "").toString().equals("TRUE")) {
            // When LOGGED is "TRUE", ID_USER has to hold an integer, because parseInt throws
            // NumberFormatException on an empty or non-numeric value.
            this.loggedUserId = Integer.parseInt(sp.contains("ID_USER") ? sp.getString("ID_USER", null) : "");
        }

        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        packItems = new ArrayList<>();
        loadedIds = new ArrayList<>();
        pageKeys = new ArrayList<>();
        stickerIds = new ArrayList<>();
        pageKeys.add("");

        SharedPreferences admobs_app = requireContext().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor admons_app_editor = admobs_app.edit();
        // Native ads are on unless ADMIN_NATIVE_TYPE is exactly "FALSE", so a missing key also
        // turns them on.
        if (!((admobs_app.contains("ADMIN_NATIVE_TYPE") ? admobs_app.getString("ADMIN_NATIVE_TYPE", null) : "").equals("FALSE"))) {
            this.showNativeAds = true;
            try {
                this.nativeAdLines = Integer.parseInt(admobs_app.contains("ADMIN_NATIVE_LINES") ? admobs_app.getString("ADMIN_NATIVE_LINES", null) : "");
            } catch (NumberFormatException ignored) {
                // a missing or non-numeric line count keeps the default of 8
            }
        }
        // A SUBSCRIBED value of "TRUE" is checked last, so it turns ads off whatever the earlier
        // setting was.
        if ((admobs_app.contains("SUBSCRIBED") ? admobs_app.getString("SUBSCRIBED", null) : "").equals("TRUE")) {
            this.showNativeAds = false;
        }

        loadMoreLayout = rootView.findViewById(R.id.relative_layout_load_more);
        retryButton = rootView.findViewById(R.id.button_try_again);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout_list);
        emptyImage = rootView.findViewById(R.id.image_view_empty_list);
        errorLayout = rootView.findViewById(R.id.linear_layout_layout_error);
        recyclerView = rootView.findViewById(R.id.recycler_view_list);
        adapter = new StickerPackAdapter(requireActivity(), packItems);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // The number passed to each listener, together with this fragment, selects that listener's
        // behaviour.
        recyclerView.addOnScrollListener(new PagingScrollListener(6, this));
        refreshLayout.setOnRefreshListener(new RefreshCallback(17, this));
        retryButton.setOnClickListener(new ClickListenerAction(13, this));

        // loadData changes the visibility of these views, so it can only run after they are
        // assigned above.
        loadData();

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Either call may be null if it was never made, hence the separate checks.
        if (currentCall != null) {
            currentCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Before onAttach and onCreateView have run, there is no context or adapter, so no reload
        // is tried.
        if (appContext != null && adapter != null) {
            if (userId != null && loggedUserId == userId) {
                SharedPreferences sp = appContext.getSharedPreferences("status_app", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                // For a logged-in user with id 42, the key is "PROFILE_PACKS_CHANGED_42".
                String profileRefreshFlag = "PROFILE_PACKS_CHANGED_" + loggedUserId;
                boolean shouldRefresh = "TRUE".equals(
                        sp.contains(profileRefreshFlag) ? sp.getString(profileRefreshFlag, null) : ""
                );

                if (shouldRefresh) {
                    // The flag is removed and committed before loading, so the next resume reloads
                    // only if something sets the flag again. commit writes the change
                    // synchronously.
                    String refreshFlagKey = "PROFILE_PACKS_CHANGED_" + loggedUserId;
                    if (sp.contains(refreshFlagKey)) {
                        editor.remove(refreshFlagKey);
                        editor.commit();
                    }
                    loadData();
                }
            }
        }
    }
}
