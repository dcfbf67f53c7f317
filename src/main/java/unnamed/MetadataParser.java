package unnamed;

/** Base of the task executors. */
public abstract class MetadataParser {
}
