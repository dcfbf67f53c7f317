package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal billing result message (Play Billing is not served). */
public final class zzju {
    public static zzjq zza() {
        return new zzjq();
    }
}
