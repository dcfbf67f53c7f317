/*
 * A sequential source of header bytes offering unsigned reads, bulk copies and skips.
 */
package unnamed;

/** Reads an image header's bytes. */
public interface DataReader {
    int nextUnsignedShort() throws EndOfStreamException;

    short nextUnsignedByte() throws EndOfStreamException;

    int nextBytes(int length, byte[] target);

    long skip(long count);
}
