package unnamed;

/** A unit of work to schedule. */
public class WorkSpec {
    /**
     * The key that markScheduled takes to mark this spec.
     */
    public String id;
}
