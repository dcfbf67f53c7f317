package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

/**
 * Reads a sequence of ByteBuffers as one stream without changing their positions. End of stream is
 * when bufferIndex reaches bufferCount.
 */
public final class BufferListInputStream extends InputStream {
    public int bufferCount;
    public ByteBuffer currentBuffer;
    public byte[] currentArray;
    public int currentArrayOffset;
    public boolean currentHasArray;
    public Iterator iterator;
    public int bufferIndex = 0;
    /**
     * bufferPosition is an absolute index into currentBuffer that starts at its position(), not at
     * zero.
     */
    public int bufferPosition = 0;

    // Moves to the next buffer with remaining bytes; the index also advances past the last buffer.
    public final boolean advanceBuffer() {
        Iterator it = this.iterator;
        do {
            // Empty buffers are skipped but still counted.
            this.bufferIndex++;
            if (!it.hasNext()) {
                return false;
            }
        } while (!(this.currentBuffer = (ByteBuffer) it.next()).hasRemaining());
        this.bufferPosition = this.currentBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.currentHasArray = true;
            this.currentArray = this.currentBuffer.array();
            this.currentArrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.currentHasArray = false;
            this.currentArray = null;
        }
        return true;
    }

    public final void advance(int i2) {
        this.bufferPosition += i2;
        if (this.bufferPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read(byte[] bArr, int i2, int i3) {
        int i4 = this.bufferIndex;
        int i5 = this.bufferCount;
        if (i4 == i5) {
            return -1;
        }
        int limit = this.currentBuffer.limit();
        int i6 = this.bufferPosition;
        int i7 = limit - i6;
        // A single read never crosses into the next buffer, so it can return fewer bytes than
        // requested.
        if (i3 > i7) {
            i3 = i7;
        }
        if (this.currentHasArray) {
            // The backing-array index is arrayOffset plus the position. For example, offset 4 and
            // position 10 read array slot 14.
            System.arraycopy(this.currentArray, i6 + this.currentArrayOffset, bArr, i2, i3);
            advance(i3);
            return i3;
        }
        int position = this.currentBuffer.position();
        // The buffer's own position is saved and restored, so the caller's buffer state is left
        // unchanged.
        this.currentBuffer.position(this.bufferPosition);
        this.currentBuffer.get(bArr, i2, i3);
        this.currentBuffer.position(position);
        advance(i3);
        return i3;
    }

    @Override
    public final int read() {
        int i2 = this.bufferIndex;
        int i3 = this.bufferCount;
        if (i2 == i3) {
            return -1;
        }
        if (this.currentHasArray) {
            // Masking yields 0 to 255, so -1 only ever means end of stream.
            int i4 = this.currentArray[this.bufferPosition + this.currentArrayOffset] & 255;
            advance(1);
            return i4;
        }
        int i5 = this.currentBuffer.get(this.bufferPosition) & 255;
        advance(1);
        return i5;
    }

}
