package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** An image layer over the v2 editor's video. */
public final class ImageElementView extends ImageView {
    public ImageElementView(Context context) {
        super(context);
    }
}
