package com.google.android.gms.internal.consent_sdk;

/** Stand-in for a UMP internal message (the consent SDK is not served). */
public interface zzrq {
}
