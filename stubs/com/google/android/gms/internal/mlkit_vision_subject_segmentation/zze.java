package com.google.android.gms.internal.mlkit_vision_subject_segmentation;

/** Stand-in for ML Kit's internal object helpers (ML Kit is not served). */
public final class zze {
    /** Whether the two are equal (both null counts as equal). */
    public static boolean zza(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
