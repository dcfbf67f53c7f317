package com.google.android.gms.internal.measurement;

/** Stand-in for a Measurement internal message base (play-services-measurement is not served). */
public class zzjf {
}
