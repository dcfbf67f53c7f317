package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

import java.util.Comparator;

/**
 * mode 0 orders text overlays by their text order; any other mode orders image elements by their
 * element order.
 */
public final class SortComparator implements Comparator {
    public final AnimatedStickerEditorV2Activity activity;
    public final int mode;

    public SortComparator(AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity, int i) {
        this.mode = i;
        this.activity = animatedStickerEditorV2Activity;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Integer.compare avoids the overflow that subtracting two orders could cause.
                return Integer.compare(this.activity.getTextOrder((OverlayTextView) obj), this.activity.getTextOrder((OverlayTextView) obj2));
            default:
                return Integer.compare(this.activity.getImageElementOrder((ImageElementView) obj), this.activity.getImageElementOrder((ImageElementView) obj2));
        }
    }
}
