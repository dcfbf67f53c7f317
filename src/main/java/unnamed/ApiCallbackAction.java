/*
 * Handles the results of Google sign-in and of two server calls. A successful sign-in sends the
 * account's name, email, ID token and photo URL to registerUser, with this same object as the
 * Retrofit callback. A response counts only when it has a body whose code is 200; anything else
 * takes the failure path. For kind 1, the returned named values are stored in the session, LOGGED
 * is set and the home activity is recreated. For kind 12, the support screen's progress dialog
 * closes, a toast confirms the send and the screen finishes.
 */
package unnamed;

import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.ApiResponse;
import com.cytenia.peru.ui.HomeActivity;
import com.cytenia.peru.ui.SupportActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 1: sign-in from the home drawer. The signed-in Google account is registered with the
 * server, whose answer (id, name, image, key) is stored as the session; the home screen is then
 * rebuilt for it. Kind 12: the support screen's message was sent, or not.
 */
public final class ApiCallbackAction implements Callback<ApiResponse>, OnSuccessListener<GoogleSignInAccount>, OnFailureListener {
    private final int kind;
    private final Object target;

    public ApiCallbackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(GoogleSignInAccount account) {
        // A missing photo becomes "", so registerUser never receives a null image.
        String image = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
        AppHolder.getInstance().getService()
                .registerUser(account.getDisplayName(), account.getEmail(), account.getIdToken(), "google", image)
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // A missing body, a null code or any other code (for example a body with code 401 under
        // HTTP 200) is sent to the Retrofit failure handler, with the HTTP status as the message.
        if (body == null || body.getCode() == null || body.getCode() != 200) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        if (kind == 1) {
            HomeActivity activity = (HomeActivity) target;
            SessionManager session = new SessionManager(activity.getApplicationContext());
            // Names other than id, name, image and key are skipped. If a name repeats, the later
            // value is written last.
            for (ApiResponse.Value value : body.getValues()) {
                if ("id".equals(value.getName())) session.setValue("ID_USER", value.getValue());
                if ("name".equals(value.getName())) session.setValue("NAME_USER", value.getValue());
                if ("image".equals(value.getName())) session.setValue("IMAGE_USER", value.getValue());
                if ("key".equals(value.getName())) session.setValue("TOKEN_USER", value.getValue());
            }
            session.setValue("LOGGED", "TRUE");
            activity.recreate();
        } else if (kind == 12) {
            SupportActivity activity = (SupportActivity) target;
            activity.progressDialog.dismiss();
            Toast.makeText(activity, R.string.support_sent, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Exception e) {
        HomeActivity activity = (HomeActivity) target;
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A failed support send (kind 12) closes the dialog and reports a server error. Every
        // other kind is wrapped and shown as a login failure.
        if (kind == 12) {
            SupportActivity activity = (SupportActivity) target;
            activity.progressDialog.dismiss();
            Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
        } else {
            onFailure(new Exception(t));
        }
    }
}
