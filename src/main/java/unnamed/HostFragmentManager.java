package unnamed;

/** Manages the fragments a host holds. */
public class HostFragmentManager {
}
