package unnamed;

/** A channel receive that got no element. */
public class FailedResult {
}
