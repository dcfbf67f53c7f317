package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's internal logged action (Play Billing is not served): its parts. */
public class zzka {
    public int level;
    public zzjz type;
    public zzjq result;
    public String source;
    public zzld details;

    public void zze(int level) {
        this.level = level;
    }

    public void zza(zzjz type) {
        this.type = type;
    }

    public void zzb(zzjq result) {
        this.result = result;
    }

    public void zzc(String source) {
        this.source = source;
    }

    public void zzd(zzld details) {
        this.details = details;
    }
}
