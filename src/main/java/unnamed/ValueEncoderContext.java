package unnamed;

/** Where an encoder writes a single value. */
public interface ValueEncoderContext {
}
