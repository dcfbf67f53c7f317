// Stand-in for bubblenavigation's BubbleNavigationConstraintView: a horizontal bar whose child views are the tab items.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

/**
 * Each child is an item. A click on an item makes it the active one (selected and activated,
 * the others not) and tells the listener. The first item is active from the start.
 */
public class BubbleNavigationConstraintView extends LinearLayout {
    private BubbleNavigationChangeListener navigationChangeListener;
    private int currentActiveItemPosition = -1;

    public BubbleNavigationConstraintView(Context context) {
        this(context, null);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items sit in a row; the library's ConstraintLayout places them by constraints, which are
        // ignored here.
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::onItemClicked);
        if (currentActiveItemPosition < 0) {
            currentActiveItemPosition = 0;
        }
        boolean active = indexOfChild(child) == currentActiveItemPosition;
        child.setSelected(active);
        child.setActivated(active);
    }

    private void onItemClicked(View item) {
        int position = indexOfChild(item);
        if (position < 0) {
            return;
        }
        markActive(position);
        if (navigationChangeListener != null) {
            navigationChangeListener.onNavigationChanged(item, position);
        }
    }

    private void markActive(int position) {
        currentActiveItemPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setActivated(i == position);
        }
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.navigationChangeListener = listener;
    }

    /** Makes the item at position active without telling the listener; out-of-range positions are ignored. */
    public void setCurrentActiveItem(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        markActive(position);
    }

    public int getCurrentActiveItemPosition() {
        return currentActiveItemPosition;
    }
}
