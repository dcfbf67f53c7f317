package com.google.android.gms.internal.location;

import java.util.AbstractList;

/** Stand-in for a location-service internal immutable list (see LocationCallback). */
public abstract class zzbs extends AbstractList<Object> {
}
