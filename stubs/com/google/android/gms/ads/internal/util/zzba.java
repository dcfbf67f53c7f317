package com.google.android.gms.ads.internal.util;

/** Stand-in for Google Mobile Ads' internal exception parcel (play-services-ads is not served): the error a service hands its client. */
public final class zzba {
    public final Throwable error;

    public zzba(Throwable error) {
        this.error = error;
    }

    public static zzba zza(Throwable error) {
        return new zzba(error);
    }
}
