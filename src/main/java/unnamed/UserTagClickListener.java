/*
 * Click handler whose action depends on mode. Mode 0 opens UserActivity for the user at position
 * in a UserListHolder's list. Mode 1 opens SearchActivity with the name of the tag at that
 * position as the query. Any other mode opens UserActivity from a UserListState's list and also
 * passes the trusted flag. Target must be the type its mode expects, or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.TagApi;
import com.cytenia.peru.entity.UserApi;
import com.cytenia.peru.ui.SearchActivity;
import com.cytenia.peru.ui.UserActivity;

import java.util.ArrayList;
import java.util.List;

public final class UserTagClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object target;

    public UserTagClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UserListHolder holder = (UserListHolder) this.target;
                Activity activity = (Activity) holder.activity;
                Intent intent = new Intent(activity.getApplicationContext(), UserActivity.class);
                List<UserApi> list = (ArrayList<UserApi>) holder.users;
                // Each extra reads the list again at position; an out-of-range position throws
                // here, because the user branches do not catch it.
                intent.putExtra("id", list.get(this.position).getId());
                intent.putExtra("image", ImageUtils.trimOrEmpty(list.get(this.position).getImage()));
                intent.putExtra("name", list.get(this.position).getName());
                activity.startActivity(intent);
                // Only the user-profile branches apply the enter and exit transition animations.
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            }
            case 1: {
                TagListHolder holder = (TagListHolder) this.target;
                Activity activity = (Activity) holder.activity;
                try {
                    // Unlike the user branches, this builds the intent from the activity itself
                    // rather than its application context.
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("query", ((List<TagApi>) holder.tags).get(this.position).getName());
                    activity.startActivity(intent);
                    return;
                } catch (IndexOutOfBoundsException e) {
                    return;
                }
            }
            default: {
                UserListState holder = (UserListState) this.target;
                Activity activity = holder.activity;
                Intent intent = new Intent(activity.getApplicationContext(), UserActivity.class);
                List<UserApi> users = holder.users;
                intent.putExtra("id", users.get(this.position).getId());
                intent.putExtra("image", ImageUtils.trimOrEmpty(users.get(this.position).getImage()));
                intent.putExtra("name", users.get(this.position).getName());
                // Only this branch passes the trusted flag to UserActivity.
                intent.putExtra("trusted", users.get(this.position).getTrusted());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            }
        }
    }
}
