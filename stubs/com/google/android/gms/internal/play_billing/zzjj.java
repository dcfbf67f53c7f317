package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's internal log event (Play Billing is not served). */
public class zzjj {
    public zzko options;

    public void zzd(zzko options) {
        this.options = options;
    }

    public zzjl zzi() {
        return new zzjl(options);
    }
}
