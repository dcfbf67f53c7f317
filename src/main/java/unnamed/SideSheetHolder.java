package unnamed;

import android.view.View;

/** Settles a side sheet (behavior, a SideSheetBehavior) step by step toward targetState, one
 * step per animation frame of its view. */
public class SideSheetHolder {
    public Object behavior;
    public View view;
    public int targetState;
    public boolean settlingPosted;

    /** Posts the next settle step unless one is posted. */
    public void continueSettlingToState(int targetState) {
        // Updated even when a step is already posted, so only the latest target is kept.
        this.targetState = targetState;
        // With no view nothing is posted and the flag stays clear.
        if (!settlingPosted && view != null) {
            view.postOnAnimation(new TaskRunner(26, this));
            settlingPosted = true;
        }
    }
}
