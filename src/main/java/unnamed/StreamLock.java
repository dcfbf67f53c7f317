package unnamed;

/** The lock guarding a stream's close state. */
public class StreamLock {
}
