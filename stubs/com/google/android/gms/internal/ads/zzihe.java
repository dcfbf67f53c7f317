package com.google.android.gms.internal.ads;

/** Stand-in for a protobuf list inside Google Mobile Ads (play-services-ads is not served). */
public interface zzihe {
    zzihe zzh(int capacity);
}
