package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.client.zzv;

/** Stand-in for Google Mobile Ads' internal click buffer (play-services-ads is not served): no URL
 * is held back, a click goes on at once, work runs on the calling thread. */
public class zzcuo {
    /** Where the buffer's work runs. */
    public interface Runner {
        void zza_3(Runnable task);
    }

    public Runner e = Runnable::run;

    public static boolean zzc(String url) {
        return false;
    }

    public void zza(String url, zzftx handler, zzay client, zzv params) {
        handler.zzb(url, params, null, null);
    }
}
