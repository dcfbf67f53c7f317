package unnamed;

/** A list that can still be changed. */
public interface Mutable {
}
