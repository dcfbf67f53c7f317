/*
 * Builds a clickable, vertically stacked sticker-editor tab made of a 27 dp icon above a centred
 * text label. Its look is driven entirely by the view's selected flag. Overriding setSelected
 * makes every selection change repaint the tab through refreshState.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytenia.peru.editor.pro2.StaticStickerEditorProActivity;

public final class StickerTabView extends LinearLayout {
        public final IconButton2 icon;
        public final TextView label;

        public StickerTabView(StaticStickerEditorProActivity activity, int iconRes, String text) {
            super(activity);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            setFocusable(true);
            // Top padding is 6 dp against 5 dp on the other sides, nudging the content slightly
            // down.
            setPadding(ViewFactory.dp(activity, 5f), ViewFactory.dp(activity, 6f), ViewFactory.dp(activity, 5f), ViewFactory.dp(activity, 5f));

            icon = new IconButton2(activity);
            icon.setIcon(iconRes);
            addView(icon, new LinearLayout.LayoutParams(ViewFactory.dp(activity, 27f), ViewFactory.dp(activity, 27f)));

            label = ViewFactory.createText(activity, text, 10.8f, 0xFF73777D, false);
            label.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = ViewFactory.dp(activity, 3f);
            addView(label, labelParams);
            // Runs last because it reads both icon and label, which must already be assigned; this
            // gives a fresh tab its unselected look.
            refreshState();
        }

        /**
         * Selected tabs get a red tint on icon and label, bold text and a pale pink 14-radius
         * rounded background. Unselected tabs get grey, normal weight and a fully transparent
         * background of the same shape.
         */
        public final void refreshState() {
            boolean selected = isSelected();
            int color = selected ? 0xFFD6001C : 0xFF73777D;
            icon.setTint(color);
            label.setTextColor(color);
            label.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            setBackground(ViewFactory.roundedBackground(getContext(), selected ? 0xFFFFEEF1 : 0x00FFFFFF, 14f));
        }

        @Override
        public void setSelected(boolean selected) {
            // The super call must come first so that isSelected() inside refreshState returns the
            // new value.
            super.setSelected(selected);
            refreshState();
        }
    }
