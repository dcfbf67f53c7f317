package com.google.android.gms.internal.mlkit_vision_common;

/** Stand-in for an ML Kit internal message (ML Kit is not served). */
public class zziz {}
