package unnamed;

import android.widget.CompoundButton;

import com.cytenia.peru.ui.AnimatedTextActivity;

/** The text screen's outline box turns the text's outline on or off. */
public final class OutlineCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final AnimatedTextActivity activity;

    public OutlineCheckListener(AnimatedTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked turns the overlay's outline on and unchecked turns it off. Nothing else about the
     * outline is set here.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.overlayTextView.setStrokeEnabled(checked);
    }
}
