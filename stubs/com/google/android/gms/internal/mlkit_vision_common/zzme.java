package com.google.android.gms.internal.mlkit_vision_common;

/** Stand-in for ML Kit internal model options: the model name (ML Kit is not served). */
public class zzme {
    public String modelName;

    public String zzb() {
        return modelName;
    }
}
