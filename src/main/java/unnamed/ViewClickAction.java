package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytenia.peru.ui.EditActivity;

/** Kind 9: the profile edit screen's photo button opens the image picker (its request 1557). */
public final class ViewClickAction implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ViewClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            EditActivity activity = (EditActivity) target;
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            activity.startActivityForResult(intent, activity.PICK_IMAGE_REQUEST);
        }
    }
}
