package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for a Measurement internal lazy string list (play-services-measurement is not served). */
public interface zzkr extends List<Object> {
    List<Object> zze();
}
