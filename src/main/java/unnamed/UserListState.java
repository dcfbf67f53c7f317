package unnamed;

import android.app.Activity;

import com.cytenia.peru.entity.UserApi;

import java.util.List;

/** Users shown with their trusted flag (a pack's author). */
public final class UserListState {

    public final Activity activity;
    public final List<UserApi> users;

    public UserListState(Activity activity, List<UserApi> users) {
        this.activity = activity;
        this.users = users;
    }
}
