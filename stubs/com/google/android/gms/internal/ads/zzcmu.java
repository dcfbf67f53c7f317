package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal ad web view wrapper (play-services-ads is not served). */
public class zzcmu extends zzcly {
    public final zzcly inner;
    public final zzeaw deviceInfo;

    public zzcmu(zzcly inner, zzeaw deviceInfo) {
        this.inner = inner;
        this.deviceInfo = deviceInfo;
        this.listener = inner;
    }
}
