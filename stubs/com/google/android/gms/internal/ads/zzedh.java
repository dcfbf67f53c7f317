package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal adapter-init logger (play-services-ads is not served). */
public class zzedh {
    /** Records an adapter's outcome. */
    public interface Recorder {
        void zzb(String adapter);

        void zzc(String adapter, String outcome);
    }

    public Recorder l;
    public Recorder o;
    public zzfrw p;

    public void b(String adapter, int elapsedMs, String message, boolean success) {
    }
}
