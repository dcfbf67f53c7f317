package com.google.android.gms.ads.internal.util.client;

/** Stand-in for Google Mobile Ads' internal ping client (play-services-ads is not served): sends a ping to a URL. */
public interface zze {
    zzt zza(String url);
}
