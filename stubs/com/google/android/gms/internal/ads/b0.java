package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzn;

/** Stand-in for Google Mobile Ads' internal inner ad web view (play-services-ads is not served). */
public class b0 extends zzcly {
    /** The count of inner web views made. */
    public static int d0;

    public final Context context;
    public final String url;

    public b0(zzcob context, zzcoj parent, String url, boolean enableJs, zzbbo adConfig, zzbky settings, VersionInfoParcel versionInfo, zzn adsService, zza adsCore, zzbiq listener, zzflq scheduler, zzflt queue, zzfmn resolver) {
        this.context = context;
        this.url = url;
        d0++;
    }
}
