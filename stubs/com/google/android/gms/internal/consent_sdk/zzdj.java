package com.google.android.gms.internal.consent_sdk;

/** Stand-in for UMP internal index checks (the consent SDK is not served). */
public final class zzdj {
    public static int zza(int index, int size, String name) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(name + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void zzc(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
