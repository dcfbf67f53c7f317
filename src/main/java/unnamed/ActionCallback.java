package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The v2 editor as the timeline's listener. */
public final class ActionCallback implements TimelineListener {
    /**
     * Holds the editor so that timeline events can reach it.
     */
    public final AnimatedStickerEditorV2Activity activity;

    public ActionCallback(AnimatedStickerEditorV2Activity activity) {
        this.activity = activity;
    }
}
