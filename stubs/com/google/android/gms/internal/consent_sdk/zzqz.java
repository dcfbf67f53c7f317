package com.google.android.gms.internal.consent_sdk;

/** Stand-in for a UMP internal lazy field (the consent SDK is not served). */
public class zzqz {
    public Object value;

    public Object zzc(zzrq message) {
        Object previous = value;
        value = message;
        return previous;
    }
}
