package unnamed;

/** Base of the character matchers. */
public abstract class AbstractMatcher {
}
