package unnamed;

/** The options a decode runs with (none are set here). */
public final class DecodeOptions {
}
