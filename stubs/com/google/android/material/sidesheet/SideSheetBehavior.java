// Stand-in for material's SideSheetBehavior (material 1.8+; the served 1.2.1 lacks it): the sheet's
// state and the drag helper that settles it.
package com.google.android.material.sidesheet;

import unnamed.DragHelper;

public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    private int state = 5;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
