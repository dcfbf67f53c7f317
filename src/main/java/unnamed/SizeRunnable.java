package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;

/** Kind 0: lays the preview's video out again after a size change. */
public final class SizeRunnable implements Runnable {
    public final AnimatedV2PreviewView view;
    public final int kind;

    public SizeRunnable(AnimatedV2PreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * Each run repeats the whole layout, so posting it twice lays the video out twice.
     */
    @Override
    public void run() {
        view.updateVideoLayout();
    }
}
