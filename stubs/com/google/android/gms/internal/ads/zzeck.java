package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal provider wrapper (play-services-ads is not served):
 * the provider itself. */
public final class zzeck {
    public static Object zzd(Object provider) {
        return provider;
    }
}
