package unnamed;

import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** The followed page: packs of the users the signed-in user follows (nothing when signed out). */
public final class FiltersFragment extends PackListFragment {

    @Override
    protected Call<List<PackApi>> request(int page) {
        Integer user = signedInUserId();
        if (user == null) {
            // Signed out, an empty page is delivered at once and null returned, so no request is
            // made.
            onPage(new ArrayList<>());
            return null;
        }
        return AppHolder.getInstance().getComponent().getPacksByFollow(page, user);
    }

    @Override
    protected int retryKind() {
        return 5;
    }
}
