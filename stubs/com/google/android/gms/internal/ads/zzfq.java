package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer's utilities inside Google Mobile Ads (play-services-ads is not served). */
public final class zzfq {
    /** The output channel mask of a channel count: that many speaker bits from front left on. */
    public static Integer zzG(int channels) {
        return ((1 << channels) - 1) << 2;
    }
}
