/*
 * Presents the ByteBuffers from iterator as one InputStream, reading each buffer from
 * bufferPosition without leaving its own position changed. currentBuffer, currentArray,
 * currentArrayOffset and currentHasArray describe the buffer in use. advanceBuffer loads the next
 * buffer that has bytes, and advance moves bufferPosition and switches buffers at the limit. Both
 * read methods report end of stream once bufferIndex equals bufferCount.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class BufferListInputStream extends InputStream {
    public int bufferCount;
    public ByteBuffer currentBuffer;
    public byte[] currentArray;
    public int currentArrayOffset;
    public boolean currentHasArray;
    public Iterator iterator;
    public int bufferIndex = 0;
    public int bufferPosition = 0;

    // Moves to the next buffer with remaining bytes; the index also advances past the last buffer.
    public final boolean advanceBuffer() {
        Iterator it = this.iterator;
        do {
            // The index grows once for every buffer taken, empty ones included, and once more when
            // the iterator runs out, so bufferCount has to match that count.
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

    public final void advance(int count) {
        this.bufferPosition += count;
        if (this.bufferPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        int limit = this.currentBuffer.limit();
        int start = this.bufferPosition;
        int available = limit - start;
        // A read never crosses buffers. With 3 bytes left and length 10, it copies 3, returns 3
        // and moves on to the next buffer.
        if (length > available) {
            length = available;
        }
        if (this.currentHasArray) {
            System.arraycopy(this.currentArray, start + this.currentArrayOffset, target, offset, length);
            advance(length);
            return length;
        }
        // Buffers without an accessible array are read by moving their position to bufferPosition
        // and then restoring the saved position.
        int position = this.currentBuffer.position();
        this.currentBuffer.position(this.bufferPosition);
        this.currentBuffer.get(target, offset, length);
        this.currentBuffer.position(position);
        advance(length);
        return length;
    }

    @Override
    public final int read() {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        if (this.currentHasArray) {
            // Masking with 255 gives 0 to 255, so a byte of -1 reads as 255 and not as end of
            // stream.
            int value = this.currentArray[this.bufferPosition + this.currentArrayOffset] & 255;
            advance(1);
            return value;
        }
        int value = this.currentBuffer.get(this.bufferPosition) & 255;
        advance(1);
        return value;
    }

}
