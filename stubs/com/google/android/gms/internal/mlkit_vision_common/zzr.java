package com.google.android.gms.internal.mlkit_vision_common;

/** Stand-in for an ML Kit internal immutable map (ML Kit is not served). */
public abstract class zzr {
    public abstract Object a();

    public abstract Object b();

    public abstract Object c();

    public abstract Object get(Object key);

    public abstract int size();
}
