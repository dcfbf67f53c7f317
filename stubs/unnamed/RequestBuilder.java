// Stand-in for the Play Billing subscription client: no store here, so every purchase answers unpaid.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class RequestBuilder {

    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased);
    }

    private final PurchaseListener listener;

    public RequestBuilder(Activity activity, List<String> productIds, PurchaseListener listener) {
        this.listener = listener;
    }

    public void launchPurchase(String productId) {
        // No billing flow; always reports false.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(false));
    }
}
