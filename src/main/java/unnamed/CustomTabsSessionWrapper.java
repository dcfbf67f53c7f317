/*
 * Passes a custom tabs service binder and its component name unchanged to the base session class
 * and adds no behavior of its own.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionWrapper extends CustomTabsSessionBase {
    public CustomTabsSessionWrapper(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
