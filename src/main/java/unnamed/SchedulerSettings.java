package unnamed;

/** The upload timing per priority, with its clock. */
public class SchedulerSettings {
    public final ClockSource clock;
    /**
     * Maps each priority to its timing; raw, so entries are not type-checked.
     */
    public final java.util.Map values;

    public SchedulerSettings(ClockSource clock, java.util.Map values) {
        this.clock = clock;
        this.values = values;
    }
}
