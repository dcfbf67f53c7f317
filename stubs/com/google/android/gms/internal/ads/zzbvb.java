package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal response error (play-services-ads is not served). */
public class zzbvb extends Exception {
    public zzbvb() {
    }

    public zzbvb(String message) {
        super(message);
    }
}
