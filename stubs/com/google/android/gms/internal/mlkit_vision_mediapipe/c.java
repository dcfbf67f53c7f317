package com.google.android.gms.internal.mlkit_vision_mediapipe;

/** Stand-in for an ML Kit internal class (ML Kit is not served). */
public class c {
}
