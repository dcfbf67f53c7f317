package com.cytenia.peru;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppContextProvider;

/** The app process: keeps the application context and starts the ads SDK once consent allows. */
public class Application extends android.app.Application {

    /** Read and written under the Application class lock. */
    public static boolean sdkInitialized;
    private static boolean initStarted;
    private static final List<Runnable> waitingForSdk = new ArrayList<>();
    private static final ExecutorService background = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
    }

    /** Starts the ads SDK once; the work queued by runWhenInitialized runs when it is ready. */
    public static void initAds() {
        synchronized (Application.class) {
            if (initStarted) return;
            initStarted = true;
        }
        MobileAds.initialize(AppContextProvider.getDefault(), status -> {
            List<Runnable> ready;
            synchronized (Application.class) {
                sdkInitialized = true;
                ready = new ArrayList<>(waitingForSdk);
                waitingForSdk.clear();
            }
            for (Runnable runnable : ready) runnable.run();
        });
    }

    /** Runs the task now if the ads SDK is ready, else as soon as it is. */
    public static void runWhenInitialized(Runnable runnable) {
        synchronized (Application.class) {
            if (!sdkInitialized) {
                waitingForSdk.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }
}
