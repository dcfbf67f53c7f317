/*
 * Runs one billing-flow request against a BillingConnection's current service stub and returns
 * failures as result objects instead of throwing them. call reads the service, then calls zzg with
 * the stored API version, the app's package name, sku, type, a null argument and the extras
 * bundle. A null service gives the service-unavailable outcome tagged SERVICE_RESET_TO_NULL. A
 * DeadObjectException gives service-unavailable and any other Exception gives an unexpected error,
 * both tagged LAUNCH_BILLING_FLOW_EXCEPTION and carrying the exception text.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.concurrent.Callable;

public final class BillingFlowCallable
implements Callable {
    public final BillingConnection billingClient;
    public final Bundle extras;
    public final int apiVersion;
    public final String sku;
    public final String type;

    public BillingFlowCallable(BillingConnection billingConnection, int n, String sku, String type, BillingOutcome outcome, Bundle bundle) {
        this.billingClient = billingConnection;
        this.apiVersion = n;
        this.sku = sku;
        this.type = type;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        BillingConnection billingConnection = this.billingClient;
        int n = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle bundle = this.extras;
        try {
            zzar service;
            // Only the read of the field is done under the lock, and the call uses the local copy.
            // If another thread later sets the field to null, this call is unaffected.
            synchronized (billingConnection.lock) {
                service = billingConnection.service;
            }
            if (service == null) {
                return zzc.zzd(BillingResponses.serviceUnavailable, zzjs.SERVICE_RESET_TO_NULL);
            }
            return service.zzg(n, billingConnection.context.getPackageName(), sku, type, null, bundle);
        }
        catch (DeadObjectException deadObjectException) {
            BillingOutcome outcome = BillingResponses.serviceUnavailable;
            zzjs reason = zzjs.LAUNCH_BILLING_FLOW_EXCEPTION;
            String message = ExceptionText.describe(deadObjectException);
            return zzc.zze(outcome, reason, message);
        }
        catch (Exception exception) {
            BillingOutcome outcome = BillingResponses.unexpectedError;
            zzjs reason = zzjs.LAUNCH_BILLING_FLOW_EXCEPTION;
            String message = ExceptionText.describe(exception);
            return zzc.zze(outcome, reason, message);
        }
    }
}
