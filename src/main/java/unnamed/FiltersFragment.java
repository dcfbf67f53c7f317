package unnamed;

import com.cytenia.peru.entity.PackApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** The followed page: packs of the users the signed-in user follows (nothing when signed out). */
public final class FiltersFragment extends PackListFragment {

    @Override
    protected Call<List<PackApi>> request(int page) {
        String user = settings().getString("ID_USER", "");
        if (!"TRUE".equals(settings().getString("LOGGED", "")) || !user.matches("\\d+")) {
            onPage(new ArrayList<>());
            return null;
        }
        return AppHolder.getInstance().getComponent().getPacksByFollow(page, Integer.parseInt(user));
    }

    @Override
    protected int retryKind() {
        return 5;
    }
}
