/*
 * Snapshots the text screen's current state into a TextStyleState built by the activity, then
 * hands it and the four buttons to a MultiActionTask of kind 0. The task is run on the activity's
 * executor. Reading happens on the click's thread before anything is queued, so the worker only
 * sees finished values.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.cytenia.peru.R;
import com.cytenia.peru.ui.AnimatedTextActivity;
import com.cytenia.peru.ui.StrokeTextView;

import java.util.concurrent.Executors;

/**
 * The text screen's convert button: the framing and the text as the preview shows it (font file,
 * size, colours, outline, alignment and place) go to the generator on the screen's executor;
 * the buttons stay off and the progress shows until it answers. The size is read from the
 * preview itself, in its pixels.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final AnimatedTextActivity activity;
    private final EditText textInput;
    private final Spinner styleSpinner;
    private final String[] fontPaths;
    private final CheckBox outline;
    private final View[] buttons;

    public SaveClickListener(AnimatedTextActivity activity, EditText textInput, Spinner styleSpinner, String[] fontPaths,
                             int[] sizeSp, CheckBox outline, View convert, View skip, View cancel, View back) {
        this.activity = activity;
        this.textInput = textInput;
        this.styleSpinner = styleSpinner;
        this.fontPaths = fontPaths;
        this.outline = outline;
        // The order convert, skip, cancel, back must match the buttons[0..3] arguments given to
        // MultiActionTask in onClick.
        this.buttons = new View[]{convert, skip, cancel, back};
    }

    @Override
    public void onClick(View view) {
        StrokeTextView preview = activity.overlayTextView;
        TextStyleState style = activity.buildStyleState();
        style.text = textInput.getText().toString();
        try {
            // Any exception from the lookup or from resolving leaves fontPath null instead of
            // ending the click. For example, with nothing selected the position is -1 and the
            // array index throws.
            style.fontPath = activity.resolveFontPath(fontPaths[styleSpinner.getSelectedItemPosition()]);
        } catch (Exception e) {
            style.fontPath = null;
        }
        // getTextSize is in pixels, not sp, so the size is on the same scale as previewSize.
        style.fontSize = preview.getTextSize();
        style.textColor = preview.getCurrentTextColor();
        style.outline = outline.isChecked();
        style.outlineColorHex = activity.outlineColorHex;
        style.strokeWidth = preview.strokeWidthPx;
        // getLayout is null until the preview has been laid out; then alignment stays null and the
        // width below falls back to the view's own width.
        style.alignment = preview.getLayout() != null ? preview.getLayout().getAlignment() : null;
        // The padding moves the origin from the view's edge to where the text starts, in the
        // coordinates of the preview's parent.
        style.overlayLeft = preview.getX() + preview.getCompoundPaddingLeft();
        style.overlayTop = preview.getY() + preview.getExtendedPaddingTop();
        style.overlayWidth = preview.getLayout() != null ? preview.getLayout().getWidth() : preview.getWidth();
        style.previewSize = activity.previewBox.getWidth();
        AnimatedTextActivity.setViewsEnabled(false, buttons);
        activity.showProgress(activity.getString(R.string.loc101b_progress_title), activity.getString(R.string.loc101b_progress_reading));
        // The executor is made on the first click and kept on the activity, so later clicks queue
        // on the same single thread and run one after another.
        if (activity.executor == null) activity.executor = Executors.newSingleThreadExecutor();
        activity.executor.execute(new MultiActionTask(activity, style, buttons[0], buttons[1], buttons[2], buttons[3], 0));
    }
}
