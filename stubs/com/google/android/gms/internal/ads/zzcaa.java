package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal binder interface (play-services-ads is not served). */
public class zzcaa {
    /** The binder as the interface it carries; there is none without the SDK. */
    public static Object zza(android.os.IBinder binder) {
        return null;
    }
}
