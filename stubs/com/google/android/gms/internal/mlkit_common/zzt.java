package com.google.android.gms.internal.mlkit_common;

/** Stand-in for an ML Kit internal argument check (ML Kit is not served). */
public final class zzt {
    /** Checks that index is a position in a list of the size (0 to size); returns it. */
    public static int zzb(int index, int size, String name) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(name + " (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}
