package unnamed;

/** A waiter on a future's state. */
public class StateItem {
}
