package unnamed;

/** The callback of an activity-result request. */
public interface Descriptor {
}
