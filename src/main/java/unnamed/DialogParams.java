package unnamed;

import android.content.DialogInterface;

/** What DialogBuilder shows: title, message and the two buttons. */
public final class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
