package unnamed;

/** One priority's upload timing: the delay between tries, the longest delay and the conditions. */
public class SchedulerConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    /**
     * A raw set, so its elements are not type-checked.
     */
    public final java.util.Set flags;

    public SchedulerConfigValue(long delta, long maxAllowedDelay, java.util.Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
