// Stand-in for AppLovin MAX's MaxAdView: an empty banner view whose loadAd reports onAdLoaded on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The listener set at delivery time gets onAdLoaded. */
    public void loadAd() {
        LoadedMaxAd ad = new LoadedMaxAd(adUnitId, MaxAdFormat.BANNER);
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener current = listener;
            if (current != null) {
                current.onAdLoaded(ad);
            }
        });
    }
}
