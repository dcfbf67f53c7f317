package unnamed;

import java.nio.ByteBuffer;

/** The flatbuffer table of one emoji's metadata. */
public class MetadataItemTable extends MetadataListTable {
    public MetadataItemTable(int position, ByteBuffer buffer) {
        // Field lookups start at this table's own position.
        super(position, buffer);
    }
}
