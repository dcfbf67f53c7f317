package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal load tracker (play-services-ads is not served): it
 * keeps what it is told, reports nothing. */
public class zzfrt {
    public zzfrj event;

    public void zza(zzfrj event) {
        this.event = event;
    }
}
