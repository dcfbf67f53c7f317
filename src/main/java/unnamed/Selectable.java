package unnamed;

/** A job state that is not final yet. */
public interface Selectable {
}
