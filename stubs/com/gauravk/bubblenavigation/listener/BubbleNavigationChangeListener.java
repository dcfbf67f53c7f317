// Stand-in for bubblenavigation's BubbleNavigationChangeListener: told which bottom-bar item the user picked.
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
