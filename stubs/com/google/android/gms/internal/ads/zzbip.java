package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal ad event filler (play-services-ads is not served): it
 * fills in an ad client event. */
public interface zzbip {
    void zza(zzbiw.zzt.zza builder);
}
