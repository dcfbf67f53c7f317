package unnamed;

/** One entry of a SparseEntryMap. */
public class SparseEntry {
}
