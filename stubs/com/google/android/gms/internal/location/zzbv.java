package com.google.android.gms.internal.location;

import java.util.ListIterator;

/** Stand-in for a location-service internal read-only list iterator (see LocationCallback). */
public abstract class zzbv implements ListIterator<Object> {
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
