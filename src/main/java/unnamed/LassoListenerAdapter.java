/*
 * Only the categories request's Retrofit callbacks are implemented here, and both of them cast
 * target to UploadActivity. A successful response appends the categories to the activity's list,
 * refreshes the list's adapter and marks the data as loaded.
 */
package unnamed;

import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.CategoryApi;
import com.cytenia.peru.ui.UploadActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Merged listener by kind. Kind 2: the prepare editor's lasso listener; target is the
 * PrepareImageV2Activity. Kind 12: the server's categories for the pack creation screen's options
 * panel, loaded once.
 */
public final class LassoListenerAdapter implements LassoListener, Callback<List<CategoryApi>> {
    public final int kind;
    public final Object target;

    public LassoListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<List<CategoryApi>> call, Response<List<CategoryApi>> response) {
        UploadActivity activity = (UploadActivity) target;
        // The progress dialog is dismissed before the result is checked. This is why onFailure
        // first checks isShowing when it is reached from here.
        activity.progressDialog.dismiss();
        // An HTTP error or an empty body is routed to onFailure with an IllegalStateException
        // naming the code, such as "HTTP 500", so the user gets the same server error toast as for
        // a network failure.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        // The categories are appended to the existing list rather than replacing it.
        activity.categories.addAll(response.body());
        activity.categoriesList.getAdapter().notifyDataSetChanged();
        activity.isDataLoaded = true;
    }

    @Override
    public void onFailure(Call<List<CategoryApi>> call, Throwable t) {
        UploadActivity activity = (UploadActivity) target;
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
    }
}
