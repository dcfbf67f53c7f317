package com.google.android.gms.internal.ads;

/** Stand-in for an ExoPlayer seek map inside Google Mobile Ads (play-services-ads is not served). */
public abstract class zzahd {
    public final zzahr streamFactory;

    public zzahd(zzahr streamFactory) {
        this.streamFactory = streamFactory;
    }

    public abstract long zza();
}
