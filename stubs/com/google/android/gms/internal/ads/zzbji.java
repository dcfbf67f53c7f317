package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal flag (play-services-ads is not served): its default value. */
public class zzbji {
    public final Object defaultValue;

    public zzbji(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value: its default. */
    public Object zze() {
        return defaultValue;
    }
}
