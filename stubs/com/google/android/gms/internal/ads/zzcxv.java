package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal ad loader component (play-services-ads is not served):
 * it maps a failure to an ad error, and is its own ad listener, which hears nothing. */
public class zzcxv {
    public zzcxv zzc() {
        return this;
    }

    public zzcxv zzb() {
        return this;
    }

    /** The internal error (code 0) with the failure's message. */
    public com.google.android.gms.ads.internal.client.zze zzg(Throwable failure) {
        return new com.google.android.gms.ads.internal.client.zze(0, String.valueOf(failure.getMessage()));
    }

    public void zzdK(com.google.android.gms.ads.internal.client.zze error) {
    }
}
