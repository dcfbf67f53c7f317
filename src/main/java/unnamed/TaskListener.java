package unnamed;

/** Listens to a TimedTask. */
public interface TaskListener {
}
