package unnamed;

/** An object tracked through a TaggedWeakReference. */
public class TrackedTarget {
}
