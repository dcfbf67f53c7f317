package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing internal protobuf list (Play Billing is not served). */
public interface zzgu {
    zzgu zzd(int capacity);
}
