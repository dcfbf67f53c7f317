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
    public boolean cancelable = true;
}
