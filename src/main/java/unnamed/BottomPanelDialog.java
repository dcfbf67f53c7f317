package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A panel dialog of the v2 animated editor, held in its bottomPanel while it shows. */
public class BottomPanelDialog extends Dialog {
    /**
     * Uses the context's default dialog theme.
     */
    public BottomPanelDialog(Context context) {
        super(context);
    }
}
