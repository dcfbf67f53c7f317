package unnamed;

import android.os.Bundle;

/** Told what a service-hosted UI (Play Core's HSDP) did: shown, dismissed or failed. */
public interface HsdpUiCallback {
    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);

    void onShown(Bundle bundle);
}
