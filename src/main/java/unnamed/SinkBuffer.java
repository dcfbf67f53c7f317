package unnamed;

/** A buffer bytes are read into. */
public class SinkBuffer {
}
