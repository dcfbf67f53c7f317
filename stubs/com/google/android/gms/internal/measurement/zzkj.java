package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for a Measurement internal protobuf list (play-services-measurement is not served). */
public interface zzkj extends List<Object> {
    void zzb();

    boolean zzc();

    zzkj zzd(int capacity);
}
