package unnamed;

/** A waiter that learns the channel cell it waits in. */
public interface WaitingTask {
    void attach(CellBlock segment, int cell);
}
