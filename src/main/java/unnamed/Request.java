package unnamed;

/** A dispatched activity-result request. */
public interface Request {
}
