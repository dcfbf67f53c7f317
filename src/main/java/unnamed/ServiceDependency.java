package unnamed;

/** A dependency of DependentService. */
public class ServiceDependency {
}
