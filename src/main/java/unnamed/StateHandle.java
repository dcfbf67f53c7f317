package unnamed;

/** A future's state as a listener list. */
public class StateHandle {
}
