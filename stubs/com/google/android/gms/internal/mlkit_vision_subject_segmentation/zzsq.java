package com.google.android.gms.internal.mlkit_vision_subject_segmentation;

/** Stand-in for an ML Kit internal message (ML Kit is not served). */
public class zzsq {}
