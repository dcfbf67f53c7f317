/*
 * Runs one of three jobs of an HTTP/2 connection on a scheduled queue, chosen by kind. Kind 1
 * hands a new stream to the session listener. If that throws an IOException, it logs the failure
 * and closes the stream with code 2. Any other nonzero kind merges newly received settings into
 * the session's peer settings under the writer and session locks. It acknowledges them, and shifts
 * each open stream's send limit by the change in initial window size. That job schedules a kind 0
 * task, which reports the merged settings to the listener.
 */
package unnamed;

import java.io.IOException;

public final class Http2ReaderTask extends ScheduledTask {
    public final Object source;
    public final Object target;
    public final int kind;

    public Http2ReaderTask(int kind, Object source, Object target, String name) {
        super(name, true);
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final long runTask() {
        // Kind 0 is handled at the end, after both other branches have returned.
        if (this.kind != 0) {
            if (this.kind == 1) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Http2Session) this.source).listener.onStream((FrameStream) this.target);
                } catch (IOException e) {
                    PlatformLogger platform = PlatformLogger.INSTANCE;
                    String message = "Http2Connection.Listener failure for " + ((Http2Session) this.source).connectionName;
                    platform.getClass();
                    PlatformLogger.log(message, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((FrameStream) this.target).close(e, 2);
                    } catch (IOException ignored) {
                    }
                }
                return -1L;
            }
            ConnectionReader reader = (ConnectionReader) this.source;
            Http2Settings settings = (Http2Settings) this.target;
            ObjectHolder holder = new ObjectHolder();
            Http2Session session = reader.connection;
            long delta;
            FrameStream[] streams;
            // The writer lock is taken before the session lock, and the acknowledgement below is
            // written while only the writer lock is still held.
            synchronized (session.writer) {
                synchronized (session) {
                    Http2Settings previous = session.peerSettings;
                    Http2Settings merged = new Http2Settings();
                    previous.getClass();
                    // Settings ids run from 0 to 9, and bit id of set marks which ones are
                    // present. The previous values are copied first so the new frame's values
                    // overwrite them.
                    for (int id = 0; id < 10; id++) {
                        if ((1 << id & previous.set) != 0) {
                            merged.put(id, previous.values[id]);
                        }
                    }
                    for (int id = 0; id < 10; id++) {
                        if ((settings.set & (1 << id)) != 0) {
                            merged.put(id, settings.values[id]);
                        }
                    }
                    holder.element = merged;
                    // For example, a previous initial window of 65535 and a new one of 100000 give
                    // a delta of 34465, which is added to every open stream below.
                    delta = (long) merged.initialWindowSize() - previous.initialWindowSize();
                    // Streams are snapshotted only when the window changed and some exist, so the
                    // update loop runs outside both locks.
                    streams = (delta == 0 || session.streams.isEmpty()) ? null : session.streams.values().toArray(new FrameStream[0]);
                    Http2Settings applied = (Http2Settings) holder.element;
                    applied.getClass();
                    session.peerSettings = applied;
                    // The holder carries the merged settings to the kind 0 task, which passes them
                    // on to the listener.
                    session.settingsQueue.schedule(new Http2ReaderTask(0, session, holder, session.connectionName + " onSettings"), 0L);
                }
                try {
                    session.writer.applyAndAckSettings((Http2Settings) holder.element);
                } catch (IOException e) {
                    // A failed acknowledgement fails the whole connection, with code 2 passed for
                    // both of its first two arguments.
                    session.failConnection(2, 2, e);
                }
            }
            if (streams != null) {
                for (FrameStream stream : streams) {
                    synchronized (stream) {
                        stream.writeBytesMaximum += delta;
                        // Threads waiting on the stream's monitor are woken only when the limit
                        // grows. A smaller limit gives them nothing more to send.
                        if (delta > 0) {
                            stream.notifyAll();
                        }
                    }
                }
            }
            return -1L;
        }
        // Kind 0 reads the merged settings out of the ObjectHolder that the merge step scheduled.
        Http2Session session = (Http2Session) this.source;
        session.listener.onSettings(session, (Http2Settings) ((ObjectHolder) this.target).element);
        return -1L;
    }
}
