/*
 * Maps each list position to an asset path by index, so fontPaths must be in the same order as the
 * list's entries.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** The text screen's style list: the preview text takes the chosen font from the assets. */
public final class FontSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final AnimatedTextActivity activity;
    private final String[] fontPaths;

    public FontSpinnerListener(AnimatedTextActivity activity, String[] fontPaths) {
        this.activity = activity;
        this.fontPaths = fontPaths;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Loads the typeface from the assets again on every selection. A position past the end of
        // fontPaths throws, and so does a path with no asset behind it.
        activity.overlayTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontPaths[position]));
    }

    /**
     * With nothing selected, the text keeps its current typeface.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
