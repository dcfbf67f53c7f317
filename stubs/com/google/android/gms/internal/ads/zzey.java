package com.google.android.gms.internal.ads;

/** Stand-in for ExoPlayer's parsable byte array inside Google Mobile Ads (play-services-ads is not served). */
public class zzey {
    public byte[] zza;

    public zzey(int size) {
        this(new byte[size]);
    }

    public zzey(byte[] data) {
        this.zza = data;
    }
}
