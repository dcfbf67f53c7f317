/*
 * BasePendingResult holding a fixed Result, bound either to the main looper (mode 0) or to a
 * GoogleApiClient (mode 1). createFailedResult returns the stored result in mode 1; in mode 0 it
 * does so only when the status code matches the stored result's, and otherwise it logs a warning
 * and returns null.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultWrapper extends BasePendingResult
{

    public final int mode;
    public final Result result;

    public ResultWrapper(Result result)
    {
        super(Looper.getMainLooper());
        mode = 0;
        this.result = result;
    }

    public ResultWrapper(Result result, GoogleApiClient client)
    {
        super(client);
        mode = 1;
        this.result = result;
    }

    public final Result createFailedResult(Status status)
    {
        switch(mode) {
        default:
            return result;

        case 0:
            if (status.getStatusCode() != result.getStatus().getStatusCode()) {
                Logger.warn("Creating failed results is not supported");
                return null;
            } else {
                return result;
            }
        }
    }
}
