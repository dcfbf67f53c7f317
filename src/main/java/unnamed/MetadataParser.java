package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Base of the task executors; and the reader of the emoji metadata a font file carries. */
public abstract class MetadataParser {

    /**
     * The emoji metadata list of an OpenType font: the "Emji" data map of its "meta" table, a
     * flatbuffer whose first word is the offset of its root table (little-endian, unlike the font).
     */
    public static MetadataListTable parse(ByteBuffer font) throws IOException {
        // Only a duplicate's position is read, so the caller's buffer position is untouched.
        ByteBuffer buffer = font.duplicate();
        // The table count is an unsigned 16-bit value at offset 4.
        int tables = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            // Table records start at offset 12 and are 16 bytes each, so record 2 is at 44. Each
            // holds the tag first and the table offset at +8.
            int record = 12 + i * 16;
            if (buffer.getInt(record) != 0x6D657461) {
                continue;
            }
            int meta = buffer.getInt(record + 8);
            // The meta table holds its map count at +12. Its 12-byte map records follow from +16,
            // each with its data offset at +4, counted from the table's start.
            int maps = buffer.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (buffer.getInt(map) == 0x456D6A69) {
                    int start = meta + buffer.getInt(map + 4);
                    // The flatbuffer is read little-endian, unlike the big-endian font.
                    ByteBuffer list = font.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                    return new MetadataListTable(start + list.getInt(start), list);
                }
            }
        }
        // Reached when the font has no meta table or no such map.
        throw new IOException("Cannot read metadata.");
    }
}
