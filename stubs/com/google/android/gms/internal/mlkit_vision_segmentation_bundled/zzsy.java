package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Stand-in for ML Kit internal model options: the model name (ML Kit is not served). */
public class zzsy {
    public String modelName;

    public String zzb() {
        return modelName;
    }
}
