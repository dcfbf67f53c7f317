/*
 * Gives PackListFragment its page request, packs sorted by the "downloads" key, and retry kind 6.
 */
package unnamed;

import com.cytenia.peru.entity.PackApi;

import java.util.List;

import retrofit2.Call;

/** The popular page: packs by downloads, most first. */
public final class LoadMoreFragment extends PackListFragment {

    @Override
    protected Call<List<PackApi>> request(int page) {
        return AppHolder.getInstance().getComponent().getAllPacks(page, "downloads");
    }

    @Override
    protected int retryKind() {
        return 6;
    }
}
