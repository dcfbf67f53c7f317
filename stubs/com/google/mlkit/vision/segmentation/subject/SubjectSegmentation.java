package com.google.mlkit.vision.segmentation.subject;

/** Stand-in for ML Kit subject segmentation's entry point (ML Kit is not served here). */
public final class SubjectSegmentation {

    private SubjectSegmentation() {
    }

    public static SubjectSegmenter getClient(SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
