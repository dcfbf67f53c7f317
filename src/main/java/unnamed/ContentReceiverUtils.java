/*
 * Static helpers that pass a View's content-receiving calls through to the platform. One returns
 * the MIME types the view accepts. The other converts a wrapped payload to a platform ContentInfo,
 * lets the view take it, and wraps whatever the view hands back.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverUtils {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoWrapper onReceiveContent(View view, ContentInfoWrapper wrapper) {
        ContentInfoSource contentInfoSource = wrapper.contentInfo;
        ContentInfo platformContentInfo = contentInfoSource.toPlatform();
        Objects.requireNonNull(platformContentInfo);
        ContentInfo platformResult = view.performReceiveContent(platformContentInfo);
        // A null result means the view consumed everything. The same instance back means nothing
        // was consumed, so the original wrapper is reused. Otherwise the part that was left is
        // wrapped anew.
        if (platformResult == null) {
            return null;
        } else if (platformResult == platformContentInfo) {
            return wrapper;
        } else {
            return new ContentInfoWrapper(new RefreshListener(platformResult));
        }
    }
}
