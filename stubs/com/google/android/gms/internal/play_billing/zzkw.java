package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal log record (Play Billing is not served): the context and what was logged. */
public class zzkw {
    public zzkg context;
    public zzka action;
    public zzjl event;
    public zzjp entry;
    public zzlg details;

    public static zzku zza() {
        return new zzku();
    }
}
