/*
 * Handles three server replies by kind, casting target to that kind's screen. Kind 16 re-enables
 * EditActivity's form and copies the name, email and social fields from the response values. Kind
 * 26 turns the pack into a StickerPack, records its stickers and URLs in LoadActivity, then opens
 * StickerDetailsActivity and finishes. Kind 8 replaces CategoriesFragment's two category lists and
 * shows the list. On failure, kind 16 only re-enables the form, kind 26 retries up to
 * LoadActivity.MAX_RETRIES before going home, and kind 8 shows the error layout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytenia.peru.Sticker;
import com.cytenia.peru.StickerPack;
import com.cytenia.peru.entity.ApiResponse;
import com.cytenia.peru.entity.PackApi;
import com.cytenia.peru.ui.EditActivity;
import com.cytenia.peru.ui.LoadActivity;
import com.cytenia.peru.ui.StickerDetailsActivity;

import com.cytenia.peru.entity.CategoryApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server answers by kind. Kind 8: the categories page's list. Kind 26: the pack a link or a
 * notification names, which opens in its details screen. Kind 16: the user the profile edit screen
 * shows, whose fields it fills.
 */
public final class RefreshAction implements Callback {

    private final int kind;
    private final Object target;

    public RefreshAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 16) {
            EditActivity activity = (EditActivity) target;
            // Loading ends and the form unlocks before the body is checked, so an empty reply
            // still leaves the fields editable with their current text.
            activity.dismissLoading();
            activity.setFieldsEnabled(true);
            ApiResponse body = (ApiResponse) response.body();
            if (body == null || body.getValues() == null) return;
            for (ApiResponse.Value value : body.getValues()) {
                // A null value clears its field. Names not listed are ignored, and a name that
                // comes twice keeps the later value.
                String text = value.getValue() == null ? "" : value.getValue();
                if ("name".equals(value.getName())) activity.nameInput.setText(text);
                if ("email".equals(value.getName())) activity.emailInput.setText(text);
                if ("facebook".equals(value.getName())) activity.facebookInput.setText(text);
                if ("twitter".equals(value.getName())) activity.twitterInput.setText(text);
                if ("instagram".equals(value.getName())) activity.instagramInput.setText(text);
            }
            return;
        }
        if (kind == 26) {
            LoadActivity activity = (LoadActivity) target;
            // An unsuccessful or empty reply goes straight home; only onFailure retries.
            if (!response.isSuccessful() || response.body() == null) {
                activity.openHome();
                return;
            }
            StickerPack pack = StickerPack.fromApi((PackApi) response.body());
            for (Sticker sticker : pack.getStickers()) {
                activity.loadedItems.add(sticker);
                activity.urls.add(sticker.imageFileUrl);
            }
            activity.pendingItems.add(pack);
            activity.startActivity(new Intent(activity, StickerDetailsActivity.class)
                    .putExtra(StickerDetailsActivity.EXTRA_PACK, pack)
                    .putExtra("fromNotification", activity.fromNotification)
                    .putExtra("skipEntry", activity.skipEntry));
            // Finishing removes the loading screen, so Back from the details screen does not land
            // on it.
            activity.finish();
            return;
        }
        if (kind == 8) {
            CategoriesFragment fragment = (CategoriesFragment) target;
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }
            List<CategoryApi> categories = (List<CategoryApi>) response.body();
            // Each list is cleared before filling, so a refresh replaces the categories instead of
            // adding to them, and both lists end up holding the same items.
            fragment.listCategories.clear();
            fragment.listCategories.addAll(categories);
            fragment.listCategoriesOld.clear();
            fragment.listCategoriesOld.addAll(categories);
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.linearLayoutPageError.setVisibility(View.GONE);
            fragment.recyclerViewCategroiesFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 16) {
            EditActivity activity = (EditActivity) target;
            activity.dismissLoading();
            activity.setFieldsEnabled(true);
            return;
        }
        if (kind == 26) {
            LoadActivity activity = (LoadActivity) target;
            // A lost connection is tried again a few times before giving up on the pack.
            if (activity.retryCount < LoadActivity.MAX_RETRIES) {
                // The counter lives on the activity, so the limit counts every failure of this
                // load across the cloned calls.
                activity.retryCount++;
                // A Retrofit call runs only once, so a clone is queued, with this same callback so
                // its failure comes back here.
                call.clone().enqueue(this);
            } else {
                activity.openHome();
            }
            return;
        }
        if (kind == 8) {
            CategoriesFragment fragment = (CategoriesFragment) target;
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The list is hidden even when categories from an earlier load are still in it.
            fragment.recyclerViewCategroiesFragment.setVisibility(View.GONE);
            fragment.linearLayoutPageError.setVisibility(View.VISIBLE);
        }
    }
}
