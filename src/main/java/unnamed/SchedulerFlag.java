package unnamed;

/** A condition an upload job waits for. */
public enum SchedulerFlag {
    /**
     * A job's flags are a set, so it may wait on several of these at once.
     */
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
