package unnamed;

/** The result of a decode. */
public interface DecodedResource {
}
