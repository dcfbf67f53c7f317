package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

/** Stand-in for Google Mobile Ads' internal byte string (play-services-ads is not served). */
public class zzhgx {
    public byte[] bytes = new byte[0];

    /** The bytes as text in the charset. */
    public String zzB(Charset charset) {
        return new String(bytes, charset);
    }
}
