package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's internal billing result message (Play Billing is not served): code and message. */
public class zzjq {
    public int code;
    public String message;

    public void zzp(int code) {
        this.code = code;
    }

    public void zzb(String message) {
        this.message = message;
    }
}
