package com.google.android.gms.internal.mlkit_common;

import java.util.ListIterator;

/** Stand-in for an ML Kit internal read-only list iterator (ML Kit is not served). */
public abstract class zzat implements ListIterator<Object> {
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
