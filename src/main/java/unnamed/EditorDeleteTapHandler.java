package unnamed;

import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The v2 editor as an emoji layer's delete-tap listener. */
public final class EditorDeleteTapHandler implements OnDeleteTapListener {
    /**
     * Kept so delete taps can reach this activity.
     */
    public final AnimatedStickerEditorV2Activity activity;

    public EditorDeleteTapHandler(AnimatedStickerEditorV2Activity activity) {
        this.activity = activity;
    }
}
