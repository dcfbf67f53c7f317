package unnamed;

import java.nio.ByteBuffer;

/** One emoji of a metadata repo: the index-th item of its metadata list. */
public final class EmojiEntry {
    public final EmojiMetadataRepo repo;
    public final int index;

    public EmojiEntry(EmojiMetadataRepo repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The item table: field 6 of the list is a vector of offsets to the items. */
    public MetadataItemTable getMetadataItem() {
        MetadataListTable list = (MetadataListTable) repo.press_deadline;
        ByteBuffer buffer = list.buffer;
        int fieldPos = list.fieldOffset(6) + list.position;
        // The vector's offset is relative to its own position; skip the 4-byte length, then 4
        // bytes per entry.
        int element = fieldPos + buffer.getInt(fieldPos) + 4 + index * 4;
        // Each entry holds an offset relative to the entry itself.
        return new MetadataItemTable(element + buffer.getInt(element), buffer);
    }

    /** The i-th code point of the emoji's sequence (field 16 of its item). */
    public int getCodepointAt(int i) {
        MetadataItemTable item = getMetadataItem();
        int fieldPos = item.fieldOffset(16) + item.position;
        // i must be below the sequence's length; it is not checked here.
        return item.buffer.getInt(fieldPos + item.buffer.getInt(fieldPos) + 4 + i * 4);
    }
}
