package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit's SubjectSegmenter (ML Kit and its model are not served here): pixels close
 * to the colour of the image's top-left corner count as background and become transparent; the
 * rest is the subject. The answer comes as a finished Task.
 */
public final class SubjectSegmenter {

    /** Largest summed difference of alpha, red, green and blue that still counts as background. */
    private static final int BACKGROUND_DISTANCE = 64;

    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task<SubjectSegmentationResult> process(InputImage image) {
        try {
            Bitmap input = image.getBitmapInternal();
            int width = input.getWidth();
            int height = input.getHeight();
            int[] pixels = new int[width * height];
            input.getPixels(pixels, 0, width, 0, 0, width, height);
            int corner = pixels[0];
            for (int i = 0; i < pixels.length; i++) {
                if (distance(pixels[i], corner) <= BACKGROUND_DISTANCE) pixels[i] = 0;
            }
            Bitmap foreground = null;
            if (options.foregroundBitmap) {
                foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                foreground.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            return Tasks.forResult(new SubjectSegmentationResult(foreground));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static int distance(int a, int b) {
        int sum = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            sum += Math.abs(((a >>> shift) & 0xFF) - ((b >>> shift) & 0xFF));
        }
        return sum;
    }
}
