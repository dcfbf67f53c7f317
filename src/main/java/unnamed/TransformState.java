package unnamed;

import android.graphics.Matrix;

/** A view's transform: its matrix, with the position and angle read from it. */
public class TransformState {
    public final Matrix matrix = new Matrix();
    public float position;
    public float angle;

    public static boolean nearlyEqual(float a, float b) {
        // Floats within 0.001 count as equal, so 1.0 and 1.0005 match.
        return Math.abs(a - b) < 0.001f;
    }

    public void copyFrom(TransformState other) {
        matrix.set(other.matrix);
        position = other.position;
        angle = other.angle;
    }

    public void rotate(float degrees, float centerX, float centerY) {
        // Rotates by the difference, so angle ends at degrees: from 30, rotate(90) turns a further
        // 60.
        matrix.postRotate(degrees - angle, centerX, centerY);
        angle = degrees;
    }

    /** Reads the position and angle back from the matrix. */
    public void updateMatrix(boolean updatePosition, boolean updateAngle) {
        float[] values = new float[9];
        matrix.getValues(values);
        if (updatePosition) {
            // Only the x translation is read into position.
            position = values[Matrix.MTRANS_X];
        }
        if (updateAngle) {
            // With a uniform scale s and angle t, MSKEW_Y is s·sin t and MSCALE_Y is s·cos t, so
            // atan2 gives t. A 90° turn gives s and 0, hence 90.
            angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_Y]));
        }
    }
}
