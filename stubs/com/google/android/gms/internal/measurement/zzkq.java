package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Stand-in for a Measurement internal lazy string list (play-services-measurement is not served). */
public class zzkq extends ArrayList<Object> implements zzkr, zzmq {
    public zzkq(int capacity) {
        super(capacity);
    }

    @Override
    public java.util.List<Object> zze() {
        return this;
    }
}
