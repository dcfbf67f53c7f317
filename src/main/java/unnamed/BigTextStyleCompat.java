/*
 * Notification style that applies text as big text to the wrapped platform builder, with a null
 * expanded title, and reports the compat class name as its style name.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends BaseFactory {
    public CharSequence text;

    @Override 
    public final void apply(BuilderWrapper builderWrapper) {
        new Notification.BigTextStyle((Notification.Builder) builderWrapper.builder).setBigContentTitle(null).bigText(this.text);
    }

    @Override 
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
