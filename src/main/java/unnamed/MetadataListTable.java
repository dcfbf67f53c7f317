package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffer table in a buffer (the emoji metadata list): where it starts and its fields. */
public class MetadataListTable {
    public final int position;
    public final ByteBuffer buffer;

    public MetadataListTable(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }

    /** The offset of a field from the table's start (the field's slot in the vtable), 0 when absent. */
    public int fieldOffset(int slot) {
        // A table's first int is the signed distance back to its vtable.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes, and field slots start at 4. A slot past
        // the end means the field is absent.
        return slot < buffer.getShort(vtable) ? buffer.getShort(vtable + slot) : 0;
    }
}
