// Stand-in for material's CarouselLayoutManager (material 1.7+; the served 1.2.1 lacks it): a
// layout manager whose keyline refresh lays the carousel out again.
package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Refreshes the keylines: lays the items out again. */
    public void o0() {
        requestLayout();
    }
}
