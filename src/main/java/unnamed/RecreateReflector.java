package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The activity-thread members an activity relaunch reaches by reflection before API 28; none is
 * looked up here, so callers take the plain recreate. */
public final class RecreateReflector {
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This and the members below are never assigned in this class and stay null.
     */
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopMethodOld;
    public static Field tokenField;
    public static Field activityThreadField;
}
