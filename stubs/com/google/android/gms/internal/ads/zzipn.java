package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' internal component checks (play-services-ads is not served). */
public final class zzipn {
    /** Fails when a builder value was not set. */
    public static void zzc(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
