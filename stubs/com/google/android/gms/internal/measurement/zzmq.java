package com.google.android.gms.internal.measurement;

import java.util.Collection;

/** Stand-in for a Measurement internal collection (play-services-measurement is not served). */
public interface zzmq extends Collection<Object> {
}
