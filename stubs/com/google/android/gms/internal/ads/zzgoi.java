package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal signals failure with a code (play-services-ads is not served). */
public class zzgoi extends RuntimeException {
    public final int code;

    public zzgoi(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
