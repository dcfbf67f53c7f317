package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal component factory (play-services-ads is not served). */
public final class zzecr {
    public static zzecq zza(long time, Context context, Object provider, Object root, String adUnitId) {
        return new zzecq();
    }
}
