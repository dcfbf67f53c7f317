package unnamed;

/** Makes the database open helper. */
public interface OpenHelperFactory {
}
