package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for Google Mobile Ads' internal signals program (play-services-ads is not served):
 * holds the fed bytes, reads them back as big-endian longs and answers a call at an offset with
 * the bytes from there.
 */
public class zzavu {
    private byte[] bytes = new byte[0];
    private int position;

    /** Resets to no bytes. */
    public void zza() {
        bytes = new byte[0];
        position = 0;
    }

    /** Feeds the bytes to read. */
    public void zzb(byte[] bytes) {
        this.bytes = bytes;
        position = 0;
    }

    /** Reads three longs from the current position. */
    public Object zzc(Optional<?> options) throws zzavs {
        if (bytes.length - position < 24) {
            throw new zzavs();
        }
        List<Long> values = new ArrayList<>();
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes, position, 24);
        for (int i = 0; i < 3; i++) {
            values.add(buffer.getLong());
        }
        position += 24;
        return values;
    }

    /** Moves to the given byte offset; the bytes from there. */
    public Object zzd(long offset, Optional<?> options) throws zzavs, zzavw {
        if (offset < 0 || offset > bytes.length) {
            throw new zzavw();
        }
        position = (int) offset;
        return java.util.Arrays.copyOfRange(bytes, position, bytes.length);
    }
}
