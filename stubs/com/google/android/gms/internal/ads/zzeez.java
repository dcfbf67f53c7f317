package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for a Google Mobile Ads internal native-ad listener (play-services-ads is not served): ignores the ad. */
public class zzeez {
    public void zzd(String adUnit, NativeAd ad) {
    }
}
