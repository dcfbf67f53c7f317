package com.google.android.gms.internal.location;

/** Stand-in for a location-service internal argument check (see LocationCallback). */
public final class zzbm {
    /** Checks that index is a position in a list of the size (0 to size); returns it. */
    public static int zzb(int index, int size, String name) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(name + " (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}
