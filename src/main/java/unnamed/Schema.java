package unnamed;

/** The contract of an activity-result request. */
public interface Schema {
}
