package com.google.android.gms.internal.ads;

/** Stand-in for protobuf's internal hash helpers inside Google Mobile Ads (play-services-ads is not served). */
public final class zzihp {
    public static int zzb(boolean value) {
        return value ? 1231 : 1237;
    }
}
