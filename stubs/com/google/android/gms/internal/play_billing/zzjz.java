package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal logged action types (Play Billing is not served). */
public enum zzjz {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
