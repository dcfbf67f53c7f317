package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.animated.v2.AnimatedStickerEditorV2Activity;

/** The cases of StrokeWidthSeekListener that are not in the build yet (kinds 0 and 1: the animated
 * editor's stroke width, whose editor comes later); this file stays out of the build. They move
 * back into StrokeWidthSeekListener as their job lands. */
final class StrokeWidthSeekListenerCases {

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity = (AnimatedStickerEditorV2Activity) activity;
                if (animatedStickerEditorV2Activity.selectedText != null) {
                    // Progress maps to half units: progress 7 gives a stroke width of 3.5.
                    float selectedText = progress / 2.0f;
                    animatedStickerEditorV2Activity.selectedText.setStrokeWidth(selectedText);
                    ((TextView) view).setText(
                            animatedStickerEditorV2Activity.getString(
                                    R.string.v2_anim_stroke_width_format,
                                    new Object[]{selectedText}));
                    // Kind 1 skips this preview refresh.
                    animatedStickerEditorV2Activity.updatePreviewText();
                    return;
                }
                break;
            }
            case 1: {
                AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity2 = (AnimatedStickerEditorV2Activity) activity;
                // Kind 1 ignores changes where fromUser is false, so setting the progress from
                // code leaves the stroke unchanged.
                if (fromUser && animatedStickerEditorV2Activity2.selectedText != null) {
                    float selectedText2 = progress / 2.0f;
                    animatedStickerEditorV2Activity2.selectedText.setStrokeWidth(selectedText2);
                    ((TextView) view).setText(
                            animatedStickerEditorV2Activity2.getString(
                                    R.string.v2_anim_stroke_width_format,
                                    new Object[]{selectedText2}));
                    return;
                }
                break;
            }
        }
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
        switch (kind) {
            case 0:
            case 1:
                break;
        }
        AnimatedStickerEditorV2Activity animatedStickerEditorV2Activity = (AnimatedStickerEditorV2Activity) activity;
        // Kinds 0 and 1 save, sync and commit only while a text is selected.
        if (animatedStickerEditorV2Activity.selectedText != null) {
            animatedStickerEditorV2Activity.saveTextToState(animatedStickerEditorV2Activity.selectedText);
            animatedStickerEditorV2Activity.syncTextLayers();
            animatedStickerEditorV2Activity.commitEditState();
        }
    }
}
