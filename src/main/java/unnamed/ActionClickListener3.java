package unnamed;

import android.content.DialogInterface;

import com.cytenia.peru.ui.UploadActivity;

/** Kind 3: the upload confirmation's send button checks and uploads the pack. */
public final class ActionClickListener3 implements DialogInterface.OnClickListener {
    private final int kind;
    private final Object target;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) new UploadClickHandler((UploadActivity) target, 0).onClick(null);
    }
}
