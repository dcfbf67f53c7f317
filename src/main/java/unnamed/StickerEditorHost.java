package unnamed;

import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.ApiResponse;
import com.cytenia.peru.ui.EditActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 26: the server's answer to a profile edit. On success the signed-in user's stored name and
 * image take the answer's values and the edit screen closes; otherwise it stays, with a message.
 * The v2 editor's text dialog: its editor (activity) and the text layer it edits (overlay; null
 * for a new one).
 */
public final class StickerEditorHost implements Callback<ApiResponse> {
    private final Object target;
    private final boolean flag;
    private final Object store;
    private final int kind;
    public final Object activity;
    public final Object overlay;

    /**
     * Callback form: target is the EditActivity and store the SessionManager; flag and kind are
     * kept as given.
     */
    public StickerEditorHost(Object target, boolean flag, Object store, int kind) {
        this.target = target;
        this.flag = flag;
        this.store = store;
        this.kind = kind;
        this.activity = null;
        this.overlay = null;
    }

    /**
     * Text-dialog form: target and store are filled from activity and overlay, with kind 0.
     */
    public StickerEditorHost(Object activity, Object overlay) {
        this.target = activity;
        this.flag = false;
        this.store = overlay;
        this.kind = 0;
        this.activity = activity;
        this.overlay = overlay;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        EditActivity activity = (EditActivity) target;
        // The progress dialog closes on every answer, before the body is checked.
        activity.secondaryDialog.dismiss();
        ApiResponse body = response.body();
        // A missing body or code, or any code but 200, counts as failure even when HTTP succeeded.
        if (body == null || body.getCode() == null || body.getCode() != 200) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        SessionManager session = (SessionManager) store;
        // Only the values named name and image are stored; any others are ignored.
        for (ApiResponse.Value value : body.getValues()) {
            if ("name".equals(value.getName())) session.setValue("NAME_USER", value.getValue());
            if ("image".equals(value.getName())) session.setValue("IMAGE_USER", value.getValue());
        }
        Toast.makeText(activity, R.string.edit_profile_saved, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        EditActivity activity = (EditActivity) target;
        // Guarded because the success path has already dismissed it before handing over to this
        // method.
        if (activity.secondaryDialog.isShowing()) activity.secondaryDialog.dismiss();
        Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
    }
}
