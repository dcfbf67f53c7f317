package unnamed;

/** A menu provider registered with a lifecycle. */
public class ObserverEntry {
}
