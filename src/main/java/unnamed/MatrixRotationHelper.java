/*
 * Builds an in-between transform at a given fraction of the way from an initial TransformState to
 * a final one, starting from a copy of the initial state. It applies an interpolated position
 * through state.rotate, then an interpolated angle as a rotation about the center point, then an
 * interpolated translation. updateMatrix runs after each change to the matrix.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixRotationHelper {
    public static final Matrix matrixA = new Matrix();
    public static final Matrix matrixB = new Matrix();

    public static float lerp(float start, float end, float fraction) {
        return CommonUtils.interpolate(end, start, fraction, start);
    }

    public static void applyInterpolation(TransformState state, TransformState initialState, float centerX, float centerY, TransformState finalState, float translateX, float translateY, float fraction) {
        state.copyFrom(initialState);

        Matrix stateMatrix = state.matrix;

        float rotation;
        if (!TransformState.nearlyEqual(initialState.position, finalState.position)) {
            state.rotate(lerp(initialState.position, finalState.position, fraction), centerX, centerY);
        }

        float startRotation = initialState.angle;
        float endRotation = finalState.angle;
        // bring both angles into the same range before interpolating across the wrap-around
        if (Math.abs(startRotation - endRotation) > 180) {
            if (startRotation < 0.0F) {
                // Example: a start of 170 and an end of -170 differ by 340, so the end becomes 190
                // and the angle moves 20 degrees instead of 340.
                startRotation = (float)((double)startRotation + 360.0);
            }

            if (endRotation < 0.0F) {
                endRotation = (float)((double)endRotation + 360.0);
            }
        }

        // NaN marks that the two angles are nearly equal after the adjustment, and then no
        // rotation is applied.
        rotation = Float.NaN;
        if (!TransformState.nearlyEqual(startRotation, endRotation)) {
            rotation = lerp(startRotation, endRotation, fraction);
        }

        if (!Float.isNaN(rotation)) {
            // postRotate adds onto the matrix, so only the difference from the state's current
            // angle is applied.
            float deltaRotation = rotation - state.angle;
            stateMatrix.postRotate(deltaRotation, centerX, centerY);
            state.updateMatrix(false, true);
        }

        // The translation goes from 0 toward the offset between the target point and the center,
        // both scaled by the fraction.
        stateMatrix.postTranslate(lerp(0.0F, translateX - centerX, fraction), lerp(0.0F, translateY - centerY, fraction));
        state.updateMatrix(false, false);
    }
}
