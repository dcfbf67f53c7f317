package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.zzv;

/** Stand-in for a Google Mobile Ads internal click handler (play-services-ads is not served): no
 * click opens anything without the SDK. */
public class zzftx {
    public void zzb(String url, zzv params, Object context, Object listener) {
    }
}
