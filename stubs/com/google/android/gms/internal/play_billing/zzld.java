package com.google.android.gms.internal.play_billing;

/** Stand-in for a Play Billing internal log message (Play Billing is not served). */
public class zzld {
}
