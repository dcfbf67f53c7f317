package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 0: picks one file of the given MIME type; the result is its Uri, or null when cancelled.
 * Kind 3: asks for one runtime permission; the result says whether it was granted.
 */
public final class PickImageContract<O> extends ActivityResultContract<String, O> {

    private final int kind;

    public PickImageContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        if (kind == 0) return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input);
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[] {input});
    }

    @Override
    @SuppressWarnings("unchecked")
    public O parseResult(int resultCode, Intent intent) {
        if (kind == 0) return (O) (resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null);
        if (resultCode != Activity.RESULT_OK || intent == null) return (O) Boolean.FALSE;
        int[] results = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        return (O) Boolean.valueOf(results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
    }
}
