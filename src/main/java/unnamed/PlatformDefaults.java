package unnamed;

import android.os.Build;

/** The platform the REST client runs on, and where its callbacks run. */
public final class PlatformDefaults {
    /**
     * Built once at class load from the running device's API level.
     */
    public static final PlatformSupport platform = new PlatformSupport(Build.VERSION.SDK_INT);
    public static final CallbackExecutor callbackExecutor = new CallbackExecutor();
}
