/*
 * ApiException whose Status carries the install error code together with a formatted message. The
 * message gets a description only when both InstallErrorMaps tables hold an entry for the code.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class InstallException extends ApiException {
    public InstallException(int errorCode) {
        // The super call has to come first, so the Status and its message are built even for a
        // zero code before it is rejected.
        super(new Status(errorCode, installErrorMessage(errorCode)));
        if (errorCode == 0) {
            // A zero code is rejected through ContractChecks.fail.
            ContractChecks.fail("errorCode should not be 0.");
            throw null;
        }
    }

    private static String installErrorMessage(int errorCode) {
        String description = "";
        // For a code missing from either map, say 5, the result is "Install Error(5): " with an
        // empty description.
        if (InstallErrorMaps.DESCRIPTIONS.containsKey(Integer.valueOf(errorCode)) && InstallErrorMaps.NAMES.containsKey(Integer.valueOf(errorCode))) {
            description = InstallErrorMaps.DESCRIPTIONS.get(Integer.valueOf(errorCode))
                    + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                    + InstallErrorMaps.NAMES.get(Integer.valueOf(errorCode)) + ")";
        }
        return String.format(Locale.getDefault(), "Install Error(%d): %s", Integer.valueOf(errorCode), description);
    }
}
