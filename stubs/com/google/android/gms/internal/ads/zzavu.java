package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for a Google Mobile Ads internal byte extractor (play-services-ads is not served):
 * holds fed bytes and reads them back as big-endian longs from a position.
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

    /** Moves to the given byte offset. */
    public void zzd(long offset, Optional<?> options) throws zzavw {
        if (offset < 0 || offset > bytes.length) {
            throw new zzavw();
        }
        position = (int) offset;
    }
}
