package com.google.android.gms.internal.play_billing;

/** Stand-in for Play Billing's internal log context message (Play Billing is not served): the response code and time it carries. */
public class zzkg {
    public final int code;
    public final long timestamp;

    public zzkg(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }

    /** A builder that starts from this context. */
    public zzke zzq() {
        zzke builder = new zzke();
        builder.zzc(code);
        builder.zze(timestamp);
        return builder;
    }
}
