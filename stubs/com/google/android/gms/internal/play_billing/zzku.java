package com.google.android.gms.internal.play_billing;

/** Stand-in for the builder of Play Billing's internal log record (Play Billing is not served). */
public class zzku {
    private final zzkw record = new zzkw();

    public void zzp(zzkg context) {
        record.context = context;
    }

    public void zzd(zzka action) {
        record.action = action;
    }

    public void zza(zzjl event) {
        record.event = event;
    }

    public void zzb(zzjp entry) {
        record.entry = entry;
    }

    public void zzq(zzlg details) {
        record.details = details;
    }

    public zzkw zzi() {
        return record;
    }
}
