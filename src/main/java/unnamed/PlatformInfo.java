package unnamed;

/** The platform's API level. */
public final class PlatformInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
