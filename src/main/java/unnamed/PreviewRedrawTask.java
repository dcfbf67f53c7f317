package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedV2PreviewView;

/** Kind 1: lays the preview's video out with its restored zoom and pan. */
public final class PreviewRedrawTask implements Runnable {
    public final AnimatedV2PreviewView view;
    public final int kind;

    public PreviewRedrawTask(AnimatedV2PreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not checked, so every kind runs the same layout.
        view.updateVideoLayout();
    }
}
