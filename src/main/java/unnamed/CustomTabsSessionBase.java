package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/** A custom tabs session: the browser's service and the component it runs in. */
public class CustomTabsSessionBase {
    /**
     * Calls to the browser go through this binder; componentName tells which service it is.
     */
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsSessionBase(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
