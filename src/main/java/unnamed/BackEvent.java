package unnamed;

/** A back gesture's event. */
public class BackEvent {
}
