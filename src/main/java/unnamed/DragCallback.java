/*
 * Hooks that a drag helper's owner implements. The clamp methods bound a proposed position, and
 * tryCaptureView decides whether a pointer may take a child. The remaining methods report capture,
 * movement, release, edge touches and state changes.
 */
package unnamed;

import android.view.View;

/** What a DragHelper asks of its owner while a child view is dragged. */
public abstract class DragCallback {
    public abstract int clampHorizontal(int left, View child);

    public abstract int clampVertical(int top, View child);

    public abstract int getHorizontalDragRange(View child);

    public abstract void onEdgeDragStarted(int edgeFlags, int pointerId);

    public abstract void onEdgeTouched();

    public abstract void onViewCaptured(int activePointerId, View captured);

    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changed, int left, int top);

    public abstract void onViewReleased(View released, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(int pointerId, View child);
}
