package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal banner ad loader (play-services-ads is not served):
 * its last error, whether it refreshes, where its refresh time goes, and its reporter. */
public class zzfid {
    /** Takes a value. */
    public interface Sink {
        void zzd(Object value);
    }

    /** Gives a value. */
    public interface Source {
        Object zzc();
    }

    public com.google.android.gms.ads.internal.client.zze n;
    public boolean m;
    public Sink h;
    public zzfrw i = new zzfrw();
    public Source j;

    /** Stops the refresh. */
    public void a() {
        m = false;
    }

    /** Schedules the next refresh; there is none without the SDK. */
    public void zzc() {
    }
}
