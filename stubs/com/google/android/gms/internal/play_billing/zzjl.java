package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal log event message (Play Billing is not served): its options. */
public class zzjl {
    public final zzko options;

    public zzjl(zzko options) {
        this.options = options;
    }

    /** A builder that starts from this event. */
    public zzjj zzq() {
        zzjj builder = new zzjj();
        builder.zzd(options);
        return builder;
    }

    public zzko zze() {
        return options;
    }
}
