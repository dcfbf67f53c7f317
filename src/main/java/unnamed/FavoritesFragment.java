package unnamed;

import com.cytenia.peru.FavoritesStore;
import com.cytenia.peru.entity.PackApi;

import java.util.List;

import retrofit2.Call;

/** The favourites page: the packs kept in FavoritesStore, read again whenever the page shows. */
public final class FavoritesFragment extends PackListFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Starts from the first page on every resume, so favourites changed elsewhere show.
        offset = 0;
        loadItems();
    }

    @Override
    protected Call<List<PackApi>> request(int page) {
        if (page == 0) onPage(FavoritesStore.getFavorites(requireContext()));
        else onPage(new java.util.ArrayList<>());
        // The page is delivered synchronously above, so there is no call to return.
        return null;
    }

    @Override
    protected int retryKind() {
        return -1;
    }
}
