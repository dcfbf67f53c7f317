package unnamed;

/** A helper shared by the static utilities. */
public class SharedHelper {
}
