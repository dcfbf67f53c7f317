/*
 * Listens for window insets and pads the home screen's toolbar, search bar and bottom bar, and
 * sets the button stack's margins, so they clear the system bars. Each view's base padding or
 * margin is captured once at construction, and every inset pass adds the current bar sizes to that
 * base. Because of this, repeated passes do not pile up: a toolbar top of 8 px with a 24 px status
 * bar gets 32 px every time, not 56 on the second pass.
 */
package com.cytenia.peru.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Home screen insets: the toolbar and search bar clear the status bar, the bottom bar and the
 * buttons clear the navigation bar; each from its own captured padding or margin. */
final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Toolbar and search bar get the left, top and right insets; their bottom stays at the base
     * value.
     */
    private final View toolbar;
    private final int toolbarL, toolbarT, toolbarR, toolbarB;
    /**
     * The bottom bar gets the left, right and bottom insets, and its top stays at the base value.
     */
    private final View bottomBar;
    private final int bottomBarL, bottomBarT, bottomBarR, bottomBarB;
    private final View search;
    private final int searchL, searchT, searchR, searchB;
    /**
     * May be null; only bottom and end margins are adjusted, from the two base values.
     */
    private final View fabStack;
    private final int fabBottomPx, fabEndPx;

    ToolbarInsetsListener(View toolbar, int toolbarL, int toolbarT, int toolbarR, int toolbarB,
                          View bottomBar, int bottomBarL, int bottomBarT, int bottomBarR, int bottomBarB,
                          View search, int searchL, int searchT, int searchR, int searchB,
                          View fabStack, int fabBottomPx, int fabEndPx) {
        this.toolbar = toolbar;
        this.toolbarL = toolbarL;
        this.toolbarT = toolbarT;
        this.toolbarR = toolbarR;
        this.toolbarB = toolbarB;
        this.bottomBar = bottomBar;
        this.bottomBarL = bottomBarL;
        this.bottomBarT = bottomBarT;
        this.bottomBarR = bottomBarR;
        this.bottomBarB = bottomBarB;
        this.search = search;
        this.searchL = searchL;
        this.searchT = searchT;
        this.searchR = searchR;
        this.searchB = searchB;
        this.fabStack = fabStack;
        this.fabBottomPx = fabBottomPx;
        this.fabEndPx = fabEndPx;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        toolbar.setPadding(toolbarL + bars.left, toolbarT + bars.top, toolbarR + bars.right, toolbarB);
        search.setPadding(searchL + bars.left, searchT + bars.top, searchR + bars.right, searchB);
        bottomBar.setPadding(bottomBarL + bars.left, bottomBarT, bottomBarR + bars.right, bottomBarB + bars.bottom);
        // Margins are changed only when the stack's layout params support them.
        if (fabStack != null && fabStack.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fabStack.getLayoutParams();
            params.bottomMargin = fabBottomPx + bars.bottom;
            params.setMarginEnd(fabEndPx + bars.right);
            // Setting the params again makes the view lay itself out with the new margins.
            fabStack.setLayoutParams(params);
        }
        // The insets are returned unconsumed, so other listeners and child views still receive
        // them.
        return insets;
    }
}
