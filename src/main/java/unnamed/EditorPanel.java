package unnamed;

import android.app.Dialog;
import android.content.Context;

/** An editor panel shown as a dialog. */
public class EditorPanel extends Dialog {
    public EditorPanel(Context context) {
        // Uses the context's default dialog theme.
        super(context);
    }
}
