package unnamed;

import android.content.Context;

/** The application context, set once by com.cytenia.peru.Application when the process starts. */
public final class AppContextProvider {

    private static Context context;

    private AppContextProvider() {
    }

    public static void init(Context applicationContext) {
        // Only the application context is kept, so an activity passed in is not held. The value is
        // null until init runs.
        context = applicationContext.getApplicationContext();
    }

    public static Context getDefault() {
        return context;
    }
}
