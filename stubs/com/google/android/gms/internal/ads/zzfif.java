package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;

/** Stand-in for a Google Mobile Ads internal ad loader component builder (play-services-ads is not
 * served). */
public interface zzfif {
    zzfif zzc(String adUnitId);

    zzfif zzd(Context context);

    zzfif zzb(zzr adSize);

    zzfig zza_3();
}
