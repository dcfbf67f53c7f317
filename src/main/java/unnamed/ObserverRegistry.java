package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The menu providers, and what to run when they change. */
public class ObserverRegistry {
    public final CopyOnWriteArrayList<ObserverEntry> observers = new CopyOnWriteArrayList<>();
    public Runnable runnable;

    public void remove(ObserverEntry observer) {
        observers.remove(observer);
        // Runs even when the observer was not present; runnable must be set first.
        runnable.run();
    }
}
