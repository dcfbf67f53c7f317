package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** An alert dialog's buttons, the message each sends when clicked, and the handler that
 * dismisses the dialog afterwards. */
public class DialogController {
    public Object dialog;
    /**
     * Each message is sent on its button's click, before this handler dismisses the dialog.
     */
    public Handler handler;
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
}
