package unnamed;

import android.content.DialogInterface;

/** What DialogBuilder shows: title, message, the two buttons and whether back or outside taps cancel it. */
public final class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    /**
     * True by default: back and outside taps close the dialog unless set false.
     */
    public boolean cancelable = true;
    /** A list dialog: what a picked item calls, and whether the dialog stays open after a pick. */
    public DialogInterface.OnClickListener onClick;
    public boolean autoCommit;
}
