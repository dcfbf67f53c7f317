package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal log event options (Play Billing is not served): one flag; the options serve as their own builder. */
public class zzko {
    public boolean flag;

    /** A copy to change. */
    public zzko zzq() {
        zzko copy = new zzko();
        copy.flag = flag;
        return copy;
    }

    public void zza(boolean flag) {
        this.flag = flag;
    }
}
