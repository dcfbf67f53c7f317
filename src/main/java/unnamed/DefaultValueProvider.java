package unnamed;

/** The default value a provider hands out when nothing else is configured. */
public class DefaultValueProvider {
}
