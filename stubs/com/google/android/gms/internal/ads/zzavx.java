package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.util.UUID;

/** Stand-in for a Google Mobile Ads internal client id source (play-services-ads is not served). */
public final class zzavx {
    private static final UUID ID = UUID.randomUUID();

    /** This process's client id, as 16 bytes. */
    public static byte[] zza() {
        return ByteBuffer.allocate(16).putLong(ID.getMostSignificantBits()).putLong(ID.getLeastSignificantBits()).array();
    }
}
