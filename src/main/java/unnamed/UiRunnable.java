package unnamed;

import com.cytenia.peru.ui.AnimatedTrimActivity;

/** Kind 1: on the UI thread, shows the generator's progress in the trim screen's progress dialog. */
public final class UiRunnable implements Runnable {
    private final AnimatedTrimActivity activity;
    private final String text;
    private final String detail;
    private final int code;
    private final int kind;

    public UiRunnable(AnimatedTrimActivity activity, String text, String detail, int code, int kind) {
        this.activity = activity;
        this.text = text;
        this.detail = detail;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProgressDialogHelper dialog = activity.dialogHolder;
        if (kind == 1 && dialog != null) {
            if (text != null) dialog.setTitle(text);
            if (detail != null) dialog.setMessage(detail);
            dialog.setProgress(Math.max(0, Math.min(100, code)));
        }
    }
}
