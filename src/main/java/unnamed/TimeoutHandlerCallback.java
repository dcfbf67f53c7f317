package unnamed;

import android.os.Handler;
import android.os.Message;

/** Kind 1: a bar's timeout (message 0) dismisses it when it is still the current or the next bar. */
public final class TimeoutHandlerCallback implements Handler.Callback {
    public final int kind;
    public final EmojiMetadataRepo manager;

    public TimeoutHandlerCallback(int kind, EmojiMetadataRepo manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false leaves other messages to the Handler's own handleMessage.
        if (kind != 1 || message.what != 0) {
            return false;
        }
        TimeoutMessage timeout = (TimeoutMessage) message.obj;
        // Both slots are checked while the press_deadline lock is held. A timeout whose bar is in
        // neither slot is consumed and ignored.
        synchronized (manager.press_deadline) {
            if (manager.touch_deadline == timeout || manager.quaternary == timeout) {
                manager.dispatchMessage(timeout, 2);
            }
        }
        return true;
    }
}
