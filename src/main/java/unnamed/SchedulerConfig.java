package unnamed;

/** The scheduling limits. */
public class SchedulerConfig {
    public int scheduleLimit;
}
