package unnamed;

/** Told when a lifecycle moves. */
public interface StateChangeObserver {
    /**
     * Receives the lifecycle that moved along with the event it moved by.
     */
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
