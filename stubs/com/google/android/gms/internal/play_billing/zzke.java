package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's internal log context (Play Billing is not served). */
public class zzke {
    public int code;
    public long timestamp;

    public void zzc(int code) {
        this.code = code;
    }

    public void zze(long timestamp) {
        this.timestamp = timestamp;
    }

    public zzkg zzi() {
        return new zzkg(code, timestamp);
    }
}
