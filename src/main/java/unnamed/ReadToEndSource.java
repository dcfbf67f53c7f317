/*
 * Wraps an UpstreamSource so that finish runs once the data is read to the end, or on close if
 * reading stopped earlier.
 */
package unnamed;

public final class ReadToEndSource extends BodySource {
    public boolean exhausted;

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        if (!this.exhausted) {
            finish();
        }
        closed = true;
    }

    @Override
    public final long read(SinkBuffer sink, long byteCount) {
        sink.getClass();
        // After close, read fails through ContractChecks.fail; after the end, it returns -1
        // without touching the upstream again.
        if (closed) {
            ContractChecks.fail("closed");
            return 0L;
        } else if (this.exhausted) {
            return -1L;
        } else {
            // Reads at most 8192 bytes per call, and never more than byteCount asks for.
            long read = super.read(sink, Math.min(byteCount, 8192L));
            if (read == -1) {
                this.exhausted = true;
                finish();
                return -1L;
            }
            return read;
        }
    }

    public ReadToEndSource(UpstreamSource delegate) {
        super(delegate);
    }
}
