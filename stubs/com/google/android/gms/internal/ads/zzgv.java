package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer's NAL unit utilities inside Google Mobile Ads (play-services-ads is not served). */
public final class zzgv {
    /** The NAL unit start code. */
    public static final byte[] zza = {0, 0, 0, 1};
}
