package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** Stand-in for Google Mobile Ads' internal service holder (play-services-ads is not served). */
public final class zzt {
    public Context context;

    public static Clock zzk() {
        return DefaultClock.getInstance();
    }

    public static zzax zzo() {
        return new zzax();
    }

    public static zzt zzc() {
        return new zzt();
    }

    public static zzt zzh() {
        return new zzt();
    }

    public Context zzq() {
        return context;
    }

    public static zzt zzf() {
        return new zzt();
    }

    /** A plain web view client for an ad web view. */
    public android.webkit.WebViewClient zzb(com.google.android.gms.internal.ads.zzcly webView, com.google.android.gms.internal.ads.zzbiq listener, boolean useCache, com.google.android.gms.internal.ads.zzemc session) {
        return new android.webkit.WebViewClient();
    }

    /** Reports an exception (nowhere without the ads SDK). */
    public void zzi(Throwable error, String context) {
    }

    /** Reports an exception; there is no reporter without the SDK. */
    public void zzh(Throwable error, String where) {
    }

    /** Whether the context is an app's own (false without the SDK). */
    public boolean zzt(Context context) {
        return false;
    }
}
