package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Stand-in for an ML Kit internal object provider (ML Kit is not served). */
public abstract class zzac {
    public abstract Object zza();
}
