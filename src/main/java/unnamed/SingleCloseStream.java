/*
 * Stream wrapper whose close() closes the stream and releases the resource at most once for a
 * given CloseState.
 */
package unnamed;

public final class SingleCloseStream extends FilterStream {
    public final StreamLock lock;
    public final CloseState closeState;

    public SingleCloseStream(StreamLock streamLock, CloseState closeState, StreamSource streamSource) {
        super(streamSource);
        this.lock = streamLock;
        this.closeState = closeState;
    }

    @Override
    public final void close() {
        StreamLock streamLock = this.lock;
        CloseState closeState = this.closeState;
        // Only the check-and-set of the closed flag runs under the lock, so the first caller wins
        // and other callers return. The real close and release happen after the lock is dropped.
        synchronized (streamLock) {
            if (closeState.closed) {
                return;
            }
            closeState.closed = true;
        }
        super.close();
        ((Releasable) this.closeState.resource).release();
    }
}
