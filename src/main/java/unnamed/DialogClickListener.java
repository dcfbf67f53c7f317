package unnamed;

import android.content.DialogInterface;

/** Kind 1: a dialog's cancel button closes the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other kind ignores the click here.
        if (kind == 1) dialog.dismiss();
    }
}
