package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cytenia.peru.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one AppComponent, built with Gson on first use against the base URL in
 * R.string.api_base_url. All the accessor names callers use hand out that same instance.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private static volatile AppComponent component;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static AppHolder getComponentHolder() {
        return INSTANCE;
    }

    public AppComponent get() {
        // The field is volatile, so a built component is seen by every thread. The lock ensures
        // only one gets built.
        AppComponent result = component;
        if (result == null) {
            synchronized (AppHolder.class) {
                result = component;
                if (result == null) {
                    // AppContextProvider.init must have run first, since the base URL comes from
                    // its context.
                    result = new Retrofit.Builder()
                            .baseUrl(AppContextProvider.getDefault().getString(R.string.api_base_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            // Answers reach the screens on the main thread.
                            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                            .build()
                            .create(AppComponent.class);
                    component = result;
                }
            }
        }
        return result;
    }

    public AppComponent getComponent() {
        return get();
    }

    public AppComponent getService() {
        return get();
    }

    public AppComponent getProvider() {
        return get();
    }
}
