package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal seek map over a stream (play-services-ads is not served). */
public class zzagz extends zzahr {
    public final zzahb source;
    public final long start;

    public zzagz(zzahb source, long start) {
        this.source = source;
        this.start = start;
    }
}
