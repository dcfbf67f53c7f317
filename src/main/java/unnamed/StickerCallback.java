package unnamed;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.EditorStickerApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the catalogue picker's stickers (query, offset): stickers not seen yet are appended,
 * the next offset moves past the page, and an empty page means there are no more. A page that
 * brings nothing new stops the automatic loading (endReached). Answers for an older search are
 * dropped.
 */
public final class StickerCallback implements Callback<List<EditorStickerApi>> {

    private final ConfirmDialog dialog;
    private final String query;
    private final int offset;

    public StickerCallback(ConfirmDialog dialog, String query, int offset) {
        this.dialog = dialog;
        this.query = query;
        this.offset = offset;
    }

    @Override
    public void onResponse(Call<List<EditorStickerApi>> call, Response<List<EditorStickerApi>> response) {
        // A reply for a call that is no longer current belongs to an older search or page, so it
        // must not touch the list.
        if (dialog.destroyed || call != dialog.currentRequest) return;
        List<EditorStickerApi> page = response.body();
        if (!response.isSuccessful() || page == null) {
            // An error code or a missing body takes the failure path, so the loading state is
            // reset the same way.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        dialog.currentRequest = null;
        dialog.loading = false;
        int added = 0;
        for (EditorStickerApi sticker : page) {
            // seenIds drops repeats across pages; a repeat is neither shown nor counted.
            if (dialog.seenIds.add(sticker.getId())) {
                dialog.stickers.add(sticker);
                added++;
            }
        }
        // The offset advances by the page's full size, repeats included: offset 40 with 20 items
        // gives 60.
        dialog.nextOffset = offset + page.size();
        dialog.hasMore = !page.isEmpty();
        // Set when no new sticker arrived, even if the page itself was not empty.
        dialog.endReached = added == 0;
        dialog.adapter.items.clear();
        dialog.adapter.items.addAll(dialog.stickers);
        dialog.adapter.notifyDataSetChanged();
        dialog.updateStatus();
    }

    @Override
    public void onFailure(Call<List<EditorStickerApi>> call, Throwable t) {
        if (dialog.destroyed || call != dialog.currentRequest) return;
        dialog.currentRequest = null;
        dialog.loading = false;
        dialog.statusText.setText(R.string.v2_anim_sticker_load_error);
        dialog.updateLoadMoreButton();
    }
}
