package com.google.android.gms.internal.mlkit_common;

/** Stand-in for ML Kit internal model options: the model name (ML Kit is not served). */
public class zzsb {
    public String modelName;

    public String zzb() {
        return modelName;
    }
}
