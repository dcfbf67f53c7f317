/*
 * One object serves as both a Firebase task listener and a Retrofit callback, and its kind decides
 * which path acts. Kind 0 enqueues its requests with itself as the callback, but onResponse acts
 * only for kind 1, so those responses change nothing, and failures are ignored for both kinds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytenia.peru.entity.TagApi;
import com.cytenia.peru.ui.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0: the push token arrived; the device is registered with the server, and a signed-in user's
 * token is updated. Kind 1: the search suggestions (trending searches) arrived.
 */
public final class ActionListener implements OnCompleteListener<String>, Callback {

    private final HomeActivity activity;
    private final int kind;

    public ActionListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task or a null token ends here, before any request is sent.
        if (kind != 0 || !task.isSuccessful() || task.getResult() == null) return;
        String token = task.getResult();
        AppComponent api = AppHolder.getInstance().getComponent();
        api.registerDevice(token).enqueue(this);
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        if ("TRUE".equals(prefs.getString("LOGGED", ""))) {
            // The stored user id must be a decimal string; a missing one is parsed as 0, and
            // missing token or name become empty strings.
            api.updateUserToken(Integer.parseInt(prefs.getString("ID_USER", "0")), prefs.getString("TOKEN_USER", ""),
                    token, prefs.getString("NAME_USER", "")).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind != 1 || !response.isSuccessful() || response.body() == null) return;
        // The body is cast to a list of TagApi; names are copied in order, so three tags give
        // three suggestions at the same indices.
        List<TagApi> tags = (List<TagApi>) response.body();
        String[] suggestions = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) suggestions[i] = tags.get(i).getName();
        activity.suggestions = suggestions;
        activity.setupSearchSuggestions();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
