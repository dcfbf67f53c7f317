package unnamed;

/** A service built on a ServiceDependency. */
public class DependentService {
    /**
     * Set at construction and never replaced.
     */
    public final ServiceDependency dependency;

    public DependentService(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
