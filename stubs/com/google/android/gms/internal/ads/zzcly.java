package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal ad web view (play-services-ads is not served). */
public class zzcly {
    public zzcly listener;

    public zzcly zzP() {
        return listener;
    }

    public void zzq() {
    }
}
