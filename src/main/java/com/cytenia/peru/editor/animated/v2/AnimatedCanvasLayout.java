package com.cytenia.peru.editor.animated.v2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.TaskRunner;

/**
 * The square over the v2 editor's video that holds the layers (children in stacking order, the
 * last on top) and the selected one, whose scale and rotation it restores after a relayout.
 */
public class AnimatedCanvasLayout extends FrameLayout {
    public boolean resetPending;
    public boolean hasSelection;
    public View selectedView;
    public float selectedScale = 1f;
    public float selectedRotation;

    public AnimatedCanvasLayout(Context context) {
        super(context);
    }

    /** Makes the view (a layer already in the canvas, or null for none) the selected layer. */
    public void addLayer(View view) {
        hasSelection = view != null;
        selectedView = view;
        if (view != null) {
            selectedScale = view.getScaleX();
            selectedRotation = view.getRotation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (hasSelection && !resetPending) {
            resetPending = true;
            post(new TaskRunner(1, this));
        }
    }
}
