/*
 * A lifecycle observer that adds an entry to a registry's observer list when a matching event
 * arrives and takes it out again on the opposite event, running the registry's runnable after each
 * change. The ordinal of targetState picks the pair of events: 2 means ON_CREATE and ON_DESTROY, 3
 * means ON_START and ON_STOP, and 4 means ON_RESUME and ON_PAUSE.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleCallbackObserver implements StateChangeObserver {
    public final ObserverRegistry registry;
    public final LifecycleState targetState;
    public final ObserverEntry observer;

    public LifecycleCallbackObserver(ObserverRegistry registry, LifecycleState lifecycleState, ObserverEntry observerEntry) {
        this.registry = registry;
        this.targetState = lifecycleState;
        this.observer = observerEntry;
    }

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent event) {
        Runnable runnable = registry.runnable;
        CopyOnWriteArrayList observers = registry.observers;

        // events are chosen by the ordinal of targetState
        int ordinal = targetState.ordinal();
        LifecycleEvent createdEvent = ordinal != 2
                ? ordinal != 3 ? ordinal != 4 ? null : LifecycleEvent.ON_RESUME : LifecycleEvent.ON_START
                : LifecycleEvent.ON_CREATE;
        // For any other ordinal, createdEvent and eventToCheck are both null, so only ON_DESTROY
        // has an effect, unless the event itself is null. Example: with ordinal 3, ON_START adds
        // the entry and ON_STOP removes it.
        if (event == createdEvent) {
            observers.add(observer);
            runnable.run();
        } else if (event == LifecycleEvent.ON_DESTROY) {
            registry.remove(observer);
        } else {
            LifecycleEvent eventToCheck = null;

            switch (targetState.ordinal()) {
                case 2:
                    eventToCheck = LifecycleEvent.ON_DESTROY;
                    break;
                case 3:
                    eventToCheck = LifecycleEvent.ON_STOP;
                    break;
                case 4:
                    eventToCheck = LifecycleEvent.ON_PAUSE;
                    break;
                default:
                    break;
            }

            if (event == eventToCheck) {
                observers.remove(observer);
                runnable.run();
            }
        }
    }
}
