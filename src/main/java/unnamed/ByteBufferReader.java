/*
 * Reads unsigned big-endian values and raw bytes from a ByteBuffer, advancing its position, and
 * also feeds a key plus a long's eight bytes into a MessageDigest. The no-argument constructor
 * allocates the 8-byte scratch buffer that update writes into; the other constructor wraps the
 * caller's buffer and sets it to big-endian order.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements DataReader, DigestUpdater {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBufferReader() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override 
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // The lock keeps concurrent updates from overwriting the shared bytes between putLong and
        // array(); resetting position to 0 lets putLong fill all eight bytes each time.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue.longValue()).array());
        }
    }

    @Override 
    public final int nextUnsignedShort() throws EndOfStreamException {
        // Java evaluates the left call first, so the first byte read is the high one: bytes 0x12
        // then 0x34 give 0x1234.
        return (nextUnsignedByte() << 8) | nextUnsignedByte();
    }

    @Override 
    public final short nextUnsignedByte() throws EndOfStreamException {
        if (this.buffer.remaining() < 1) {
            throw new EndOfStreamException();
        }
        return (short) (this.buffer.get() & 255);
    }

    @Override 
    public final int nextBytes(int length, byte[] target) {
        // Copies at most what remains: length 10 with 4 bytes left copies 4 and returns 4. Nothing
        // left, or length 0, returns -1.
        int count = Math.min(length, this.buffer.remaining());
        if (count == 0) {
            return -1;
        }
        this.buffer.get(target, 0, count);
        return count;
    }

    @Override 
    public final long skip(long count) {
        // Skips no more than what remains, so skip(100) with 30 bytes left moves the position 30
        // and returns 30.
        int skipped = (int) Math.min(this.buffer.remaining(), count);
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }
}
