/*
 * Handles a view click for one dialog. Kind 0 dismisses that dialog on every click, and any other
 * kind ignores the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Kind 0: closes the dialog. */
public final class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) dialog.dismiss();
    }
}
