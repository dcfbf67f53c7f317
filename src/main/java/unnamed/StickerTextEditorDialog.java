/*
 * Builds the whole dialog in code: a title, the text field, colour swatches, a size bar, bold,
 * italic and outline toggles, three alignment buttons, then Cancel and Done. Every control writes
 * straight into the layer returned by layer.copy(), held in this.layer, not into the layer passed
 * in. Colour, size, style and alignment change as soon as they are tapped, while the typed text is
 * read only when Done is pressed. Done then dismisses the dialog and hands this.layer to
 * callback.onTextEdited; Cancel only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytenia.peru.R;
import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

import java.util.function.Consumer;

/**
 * The layer editor's text dialog: the text, its colour, size (18..180), bold, italic, alignment
 * and outline. It edits a copy of the layer; Done hands the copy to the EditorCallback.
 */
public final class StickerTextEditorDialog extends Dialog {
    /**
     * One swatch per entry, in row order; each value is a fully opaque ARGB colour.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFD6001C, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF1E88E5, 0xFF9C27B0};

    public final TextLayer layer;
    public final EditText input;

    public StickerTextEditorDialog(StaticStickerEditorProActivity activity, TextLayer layer, boolean created, EditorCallback callback) {
        super(activity);
        // Every listener below refers to this.layer, the copy, never to the parameter.
        this.layer = (TextLayer) layer.copy();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ViewFactory.dp(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        // The title reads "new" or "edit" according to created.
        root.addView(ViewFactory.createText(activity, activity.getString(created ? R.string.pro2_text_new_title : R.string.pro2_text_edit_title), 17f, 0xFF17181A, true),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 40)));
        input = new EditText(activity);
        input.setText(this.layer.text);
        input.setHint(R.string.pro2_text_hint);
        root.addView(input);

        LinearLayout colors = ViewFactory.createRow(activity);
        for (int color : COLORS) {
            TextView swatch = new TextView(activity);
            swatch.setBackground(ViewFactory.borderedBackground(color, 0xFFB2B5BA, 14f, 1f, activity));
            // A tap sets the copy's colour at once.
            swatch.setOnClickListener(v -> this.layer.textColor = color);
            // Zero width with weight 1 shares the row equally among the swatches.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewFactory.dp(activity, 28), 1);
            params.setMargins(ViewFactory.dp(activity, 3), ViewFactory.dp(activity, 8), ViewFactory.dp(activity, 3), ViewFactory.dp(activity, 8));
            colors.addView(swatch, params);
        }
        root.addView(colors);

        root.addView(ViewFactory.createText(activity, activity.getString(R.string.pro2_text_quick_size), 13f, 0xFF17181A, true));
        SeekBar size = new SeekBar(activity);
        // Progress 0..162 maps to text size 18..180 by adding 18.
        size.setMax(162);
        // E.g. textSize 40.4 rounds to 40, giving progress 22; sizes below 18 clamp to 0, and
        // sizes above 180 clamp to 162.
        size.setProgress(Math.max(0, Math.min(162, Math.round(this.layer.textSize) - 18)));
        size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the size, so the setProgress above does not
                // replace the layer's exact size with the rounded one.
                if (fromUser) StickerTextEditorDialog.this.layer.textSize = progress + 18;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(size);

        LinearLayout style = ViewFactory.createRow(activity);
        addToggle(style, R.string.pro2_text_bold, this.layer.bold, on -> this.layer.bold = on);
        addToggle(style, R.string.pro2_text_italic, this.layer.italic, on -> this.layer.italic = on);
        // The toggle starts on for any stroke above zero; switching it on sets width 6 and
        // switching it off sets 0, so an earlier width other than 6 is not kept.
        addToggle(style, R.string.pro2_text_outline, this.layer.strokeWidth > 0f, on -> this.layer.strokeWidth = on ? 6f : 0f);
        root.addView(style, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 44)));

        LinearLayout align = ViewFactory.createRow(activity);
        // gravities and labels are parallel arrays: index i gives both the button's label and the
        // alignment it sets.
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        int[] labels = {R.string.pro2_text_align_left, R.string.pro2_text_align_center, R.string.pro2_text_align_right};
        for (int i = 0; i < 3; i++) {
            // Copied into a local because a lambda cannot capture the changing loop index.
            int gravity = gravities[i];
            addButton(align, labels[i]).setOnClickListener(v -> this.layer.alignment = gravity);
        }
        root.addView(align, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 44)));

        LinearLayout actions = ViewFactory.createRow(activity);
        addButton(actions, R.string.pro2_cancel).setOnClickListener(v -> dismiss());
        addButton(actions, R.string.pro2_text_done).setOnClickListener(v -> {
            // The only place the typed text reaches the copy, so text typed before Cancel is
            // dropped.
            this.layer.text = input.getText().toString();
            dismiss();
            // Runs after dismiss, with the copy holding every setting chosen.
            callback.onTextEdited(this.layer);
        });
        root.addView(actions, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewFactory.dp(activity, 48)));
        setContentView(root);
    }

    private TextView addButton(LinearLayout row, int label) {
        // Every button and toggle shares this look; label is a string resource id.
        TextView button = ViewFactory.createText(getContext(), getContext().getString(label), 13f, 0xFFD6001C, true);
        button.setGravity(Gravity.CENTER);
        button.setBackground(ViewFactory.borderedBackground(0xFFFFFFFF, 0xFFE7E9ED, 12f, 1f, getContext()));
        // Zero width with weight 1 shares the row equally among its buttons.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(ViewFactory.dp(getContext(), 3), ViewFactory.dp(getContext(), 3), ViewFactory.dp(getContext(), 3), ViewFactory.dp(getContext(), 3));
        row.addView(button, params);
        return button;
    }

    private void addToggle(LinearLayout row, int label, boolean on, Consumer<Boolean> change) {
        TextView button = addButton(row, label);
        button.setSelected(on);
        // Selected shows at full opacity, unselected at half.
        button.setAlpha(on ? 1f : 0.5f);
        button.setOnClickListener(v -> {
            // Each tap flips the button's own selected state and then reports the new state
            // through change.
            button.setSelected(!button.isSelected());
            button.setAlpha(button.isSelected() ? 1f : 0.5f);
            change.accept(button.isSelected());
        });
    }
}
