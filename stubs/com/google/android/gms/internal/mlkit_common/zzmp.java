package com.google.android.gms.internal.mlkit_common;

/** Stand-in for an ML Kit internal message (ML Kit is not served). */
public class zzmp {
    public Object zza() {
        return null;
    }
}
