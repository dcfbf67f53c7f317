package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/** Stand-in for an ML Kit internal message (ML Kit is not served). */
public class zzdd {}
