package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal timing span (play-services-ads is not served). */
public class zzgsu {
    public final int event;
    public long start;
    public long end;
    public Throwable failure;

    public zzgsu(int event) {
        this.event = event;
    }

    /** Starts the span. */
    public void zza() {
        start = System.nanoTime();
    }

    /** Records the span's failure. */
    public void zzb(Throwable failure) {
        this.failure = failure;
    }

    /** Ends the span. */
    public void zzc() {
        end = System.nanoTime();
    }
}
