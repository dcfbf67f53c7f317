package unnamed;

/** A host's lifecycle. */
public class Lifecycle {
}
