package unnamed;

import android.view.ContentInfo;

/** Content handed to a view's receive-content call, convertible to the platform's ContentInfo. */
public interface ContentInfoSource {
    /**
     * ContentInfo exists only from API 31, so callers need that level.
     */
    ContentInfo toPlatform();
}
