package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

/** Stand-in for ML Kit's SubjectSegmentationResult: the foreground on transparency, at the input size. */
public final class SubjectSegmentationResult {

    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
