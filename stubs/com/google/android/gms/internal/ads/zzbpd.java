package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal custom-ad listener holder (play-services-ads is not served). */
public class zzbpd {
    /** Told of a loaded custom ad. */
    public interface Listener {
        void zzc(zzbny ad, String name);
    }

    public Listener b;
    public zzbny c;
}
