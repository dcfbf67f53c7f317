package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal logged action message (Play Billing is not served). */
public final class zzkd {
    public static zzka zza() {
        return new zzka();
    }
}
