package unnamed;

import android.widget.Toast;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The v2 editor as the preview's listener (and the tutorial task's holder). */
public final class StickerEditorHolder implements PreviewListener {
    public final AnimatedStickerEditorV2Activity activity;

    public StickerEditorHolder(AnimatedStickerEditorV2Activity activity) {
        this.activity = activity;
    }

    /** The video cannot be played: say so and stop the preview. */
    public void onPlaybackFailed() {
        // Cleared so the editor treats the preview as absent from here on.
        activity.hasPreview = false;
        Toast.makeText(activity, R.string.v2_anim_copy_error, Toast.LENGTH_LONG).show();
    }
}
