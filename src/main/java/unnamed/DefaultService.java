package unnamed;

/** A service with no dependencies. */
public class DefaultService {
}
