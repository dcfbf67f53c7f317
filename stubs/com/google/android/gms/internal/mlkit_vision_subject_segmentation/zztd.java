package com.google.android.gms.internal.mlkit_vision_subject_segmentation;

/** Stand-in for ML Kit's internal logging options (ML Kit is not served). */
public abstract class zztd {
    public abstract int zza();

    public abstract String zzb();

    public abstract boolean zzc();
}
