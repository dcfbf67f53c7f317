package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytenia.peru.ui.HomeActivity;

/** Kind 2: unblocks one user from the blocked-users dialog and shows the list again. */
public final class ConvertClickListener implements View.OnClickListener {

    private final HomeActivity activity;
    private final PreferenceStore store;
    private final String userId;
    private final String blockedId;
    private final Dialog dialog;
    private final int kind;

    public ConvertClickListener(HomeActivity activity, PreferenceStore store, String userId, String blockedId,
                                Dialog dialog, int kind) {
        this.activity = activity;
        this.store = store;
        this.userId = userId;
        this.blockedId = blockedId;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            store.unblock(userId, blockedId);
            dialog.dismiss();
            activity.showBlockedUsersDialog(store);
        }
    }
}
