package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal precondition checks (play-services-ads is not served). */
public final class zzgvz {
    /** Throws IllegalStateException when the state does not hold. */
    public static void zzh(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
