/*
 * Records the outcome of one interstitial ad load in the StickerPackAdapter's shared fields and
 * logs it under that load's trace id.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** The answer to one interstitial load of the pack list, traced under that load's id. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final StickerPackAdapter adapter;
    private final long traceId;

    public InterstitialLoadCallback(StickerPackAdapter adapter, long traceId) {
        this.adapter = adapter;
        this.traceId = traceId;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // On success the adapter keeps the ad, marks it ready and stamps the load time from
        // elapsedRealtime. That clock counts through deep sleep and is unaffected by changes to
        // the wall clock.
        adapter.adLoading = false;
        adapter.adMobInterstitial = ad;
        adapter.loadedTime = SystemClock.elapsedRealtime();
        adapter.adReady = true;
        adapter.traceEvent(traceId, "LOADED", StickerPackAdapter.describeResponse(ad));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // On failure, loading and ready are both cleared and any held ad reference is dropped.
        // Only the error code is traced.
        adapter.adLoading = false;
        adapter.adMobInterstitial = null;
        adapter.adReady = false;
        adapter.traceEvent(traceId, "LOAD_FAILED", "code=" + error.getCode());
    }
}
