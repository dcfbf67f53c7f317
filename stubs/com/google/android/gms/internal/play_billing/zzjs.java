package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal failure reasons (Play Billing is not served). */
public enum zzjs {
    SERVICE_RESET_TO_NULL, LAUNCH_BILLING_FLOW_EXCEPTION
}
