package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the entry ad's timer, shared by the screens a user enters through: how often and
 * when it last started, whether it is running or done, and the entry ads cached for showing.
 * All fields are read and written under LOCK.
 */
public final class EntryTimerState {

    /**
     * The static fields have no guard of their own; take LOCK for every read and write.
     */
    public static final Object LOCK = new Object();
    public static int startCount;
    public static long lastStartedAt;
    public static boolean running;
    public static boolean finished;
    private static final List<Object> cachedItems = new ArrayList<>();

    private EntryTimerState() {
    }

    public static List<Object> getCachedItems(Context context) {
        synchronized (LOCK) {
            // A copy, so callers can walk it outside LOCK while others change the cache.
            return new ArrayList<>(cachedItems);
        }
    }
}
