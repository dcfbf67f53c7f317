package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 0: picks one file of the given MIME type; the result is its Uri, or null when cancelled.
 * Kind 1: picks one image from the gallery; the result is its Uri, or null when cancelled.
 * Kind 3: asks for one runtime permission; the result says whether it was granted.
 * Kind 4: starts the given Intent; the result is the ActivityResult.
 */
public final class PickImageContract<O> extends ActivityResultContract<Object, O> {

    private final int kind;

    public PickImageContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Kind 0 takes a MIME type as input and kind 4 takes the Intent itself. Kind 3, and any
        // other kind, takes a permission name.
        if (kind == 0) return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        if (kind == 1) return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (kind == 4) return (Intent) input;
        // This builds the system permission request intent with a one-item array, the same intent
        // the library's multiple-permissions contract sends.
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[] {(String) input});
    }

    @Override
    @SuppressWarnings("unchecked")
    public O parseResult(int resultCode, Intent intent) {
        if (kind == 0 || kind == 1) return (O) (resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null);
        if (kind == 4) return (O) new ActivityResult(resultCode, intent);
        // Any kind other than 0, 1 and 4 is parsed as a permission result. A cancel or a missing
        // intent gives false.
        if (resultCode != Activity.RESULT_OK || intent == null) return (O) Boolean.FALSE;
        int[] results = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        // Only the first result is read, since one permission was asked for. An empty array counts
        // as denied.
        return (O) Boolean.valueOf(results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
    }
}
