package unnamed;

/** A pending change of a fragment's state in its container. */
public final class FragmentOperation {
}
