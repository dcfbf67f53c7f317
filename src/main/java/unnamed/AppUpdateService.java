package unnamed;

import android.os.IInterface;

/** The in-app update service's binder interface. */
public interface AppUpdateService extends IInterface {
}
