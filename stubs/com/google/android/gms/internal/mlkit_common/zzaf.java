package com.google.android.gms.internal.mlkit_common;

import java.util.AbstractList;

/** Stand-in for an ML Kit internal immutable list (ML Kit is not served). */
public abstract class zzaf extends AbstractList<Object> {
}
