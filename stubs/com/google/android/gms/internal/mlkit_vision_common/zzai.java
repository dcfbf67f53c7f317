package com.google.android.gms.internal.mlkit_vision_common;

/** Stand-in for an ML Kit internal proto field tag (ML Kit is not served). */
public interface zzai {
}
