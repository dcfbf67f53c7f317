/*
 * Orders editor overlays by the position the activity reports for each. Mode 0 compares
 * OverlayTextView items by getTextOrder, and any other mode compares ImageElementView items by
 * getImageElementOrder.
 */
package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final AnimatedStickerEditorV2Activity activity;
    public final int mode;

    public SortComparator(AnimatedStickerEditorV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Integer.compare gives the sign without subtracting. Items of the wrong view type
                // for the mode make the cast throw ClassCastException.
                return Integer.compare(this.activity.getTextOrder((OverlayTextView) first), this.activity.getTextOrder((OverlayTextView) second));
            default:
                return Integer.compare(this.activity.getImageElementOrder((ImageElementView) first), this.activity.getImageElementOrder((ImageElementView) second));
        }
    }
}
