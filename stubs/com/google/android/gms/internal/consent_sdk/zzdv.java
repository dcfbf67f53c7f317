package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractList;

/** Stand-in for a UMP internal immutable list over an array (the consent SDK is not served). */
public abstract class zzdv extends AbstractList<Object> {
    public abstract int b();

    public abstract int c();

    public abstract Object[] d();

    @Override
    public zzdv subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }
}
