package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal task tracker (play-services-ads is not served). */
public class zzgsw {
    /** Registers a future under a tag; nothing tracks it here. */
    public void zze(int tag, zzhdy future) {
    }

    /** A timing span for the event. */
    public zzgsu zza(int event) {
        return new zzgsu(event);
    }

    /** Logs an event; nothing is kept here. */
    public void zzb(int event) {
    }

    /** Logs an event's failure; nothing is kept here. */
    public void zzd(int event, Exception failure) {
    }
}
