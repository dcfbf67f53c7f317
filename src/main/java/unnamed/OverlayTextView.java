package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A text layer over the v2 editor's video: bold centred text with a dark shadow, which a tap selects. */
public class OverlayTextView extends TextView {
    public OverlayTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(32f);
        setShadowLayer(4f, 0f, 0f, Color.BLACK);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
    }
}
