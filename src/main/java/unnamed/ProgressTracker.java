package unnamed;

/** Tracks a TimedTask's progress. */
public interface ProgressTracker {
}
