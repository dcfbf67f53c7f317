package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal task tracker (play-services-ads is not served). */
public class zzgsw {
    /** Registers a future under a tag; nothing tracks it here. */
    public void zze(int tag, zzhdy future) {
    }
}
