/*
 * Runs one of three single-argument callbacks, chosen by kind. Kind 0 finishes a ResponseCallback
 * from a job's outcome: a cancellation cancels the held future and clears its fields, any other
 * error fails the callback, and a normal finish unwraps the job's final state and completes the
 * callback with it. Kind 1 releases a Releasable while holding the owner's lock. Any other kind
 * closes a channel with the given cause: it passes the cause to the handler, stores the cause,
 * sets the closed status, runs the close handler, then drains the elements left and fails the ack
 * of each update message it finds. Throwables leave invoke unwrapped through rethrowUnchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class ChannelCallback extends LambdaBase implements Function1 {
    /**
     * Selects the branch of invoke: 0 and 1 have their own cases, and every other value takes the
     * closing path.
     */
    public final int kind;
    public final Object owner;
    public final Object state;

    public ChannelCallback(int kind, Object owner, Object state) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.kind) {
                case 0: {
                    Throwable ex = (Throwable) argument;
                    ResponseCallback responseCallback = (ResponseCallback) this.owner;

                    // A null argument means the job finished without an error, so its final state
                    // is read instead.
                    if (ex != null) { 
                        if (ex instanceof CancellationException) {
                            responseCallback.cancelled = true;

                            FutureHandle handle = responseCallback.future;
                            // The fields are cleared only when cancel(true) succeeds; if the
                            // future had already finished, cancel returns false and listener,
                            // future and result stay as they were.
                            if (handle != null && handle.future.cancel(true)) {
                                responseCallback.listener = null;
                                responseCallback.future = null;
                                responseCallback.result = null;
                            }
                        } else {
                            responseCallback.fail(ex);
                        }
                    } else {
                        // A Selectable state means the job is still running, which
                        // Preconditions2.fail reports. A CancelState means it ended with an error,
                        // and that cause is thrown and leaves through the catch below unchanged.
                        Object state = ((Completable) this.state).getState();
                        if (state instanceof Selectable) {
                            Preconditions2.fail("This job has not completed yet");
                            return null;
                        } else if (state instanceof CancelState) {
                            throw ((CancelState) state).cause;
                        } else {
                            responseCallback.complete(ChannelUtils.unwrap(state));
                        }
                    }
                    return CoroutineUnit.INSTANCE;
                }

                case 1: {
                    ((IOException) argument).getClass();
                    // The release runs while holding the monitor of owner, so it excludes other
                    // code that synchronizes on the same object.
                    synchronized (owner) {
                        ((Releasable) this.state).release();
                    }
                    return CoroutineUnit.INSTANCE;
                }

                default: {
                    CoroutineUnit unit = CoroutineUnit.INSTANCE;
                    Throwable cause = (Throwable) argument;

                    ((ExceptionHandler) this.owner).invoke(cause);
                    ChannelCore channel = (ChannelCore) ((BuilderWrapper) this.state).builder;

                    // store the close cause unless one is already set
                    Marker noCloseCause = ChannelConstants.NO_CLOSE_CAUSE;
                    boolean closedByThisCall;
                    // The CAS stores the cause only while the field still holds NO_CLOSE_CAUSE. If
                    // the CAS fails and the field holds another value, an earlier close won and
                    // closedByThisCall is false. If the field still holds the marker, the failure
                    // was spurious and the loop tries again.
                    while (true) {
                        Unsafe causeUnsafe = UnsafeAccess.UNSAFE;
                        long causeOffset = ChannelCore.CLOSE_CAUSE_OFFSET;
                        if (causeUnsafe.compareAndSwapObject(channel, causeOffset, noCloseCause, cause)) {
                            closedByThisCall = true;
                            break;
                        }
                        if (causeUnsafe.getObjectVolatile(channel, causeOffset) != noCloseCause) {
                            closedByThisCall = false;
                            break;
                        }
                    }

                    // set the close status bits in the upper part of the state word
                    Unsafe stateUnsafe;
                    long stateOffset;
                    long stateBits;
                    long counter;
                    long closeBits;
                    // The top four bits of the state word hold a status and the low 60 bits a
                    // counter, which is kept. Status 0 becomes 2 (2 << 60) and status 1 becomes 3
                    // (3 << 60); any other status leaves the word as it is. Example: a word of 5
                    // (status 0, counter 5) becomes (2 << 60) + 5.
                    do {
                        stateUnsafe = UnsafeAccess.UNSAFE;
                        stateOffset = ChannelCore.STATE_OFFSET;
                        stateBits = stateUnsafe.getLongVolatile(channel, stateOffset);
                        int status = (int) (stateBits >> 60);
                        if (status != 0) {
                            if (status != 1) {
                                break;
                            }
                            counter = stateBits & 0xfffffffffffffffL;
                            closeBits = 3458764513820540928L;
                        } else {
                            counter = stateBits & 0xfffffffffffffffL;
                            closeBits = 2305843009213693952L;
                        }
                    } while (!stateUnsafe.compareAndSwapLong(channel, stateOffset, stateBits, closeBits + counter));
                    // afterClose runs whether or not this call was the one that stored the cause.
                    channel.afterClose();

                    // Only the call whose CAS stored the cause runs the close-handler step, so a
                    // close that lost the race skips it here.
                    if (closedByThisCall) {
                        long handlerOffset = ChannelCore.CLOSE_HANDLER_OFFSET;
                        handlerLoop:
                        while (true) {
                            Object handler = UnsafeAccess.UNSAFE.getObjectVolatile(channel, handlerOffset);
                            // A missing handler is replaced by CLOSE_HANDLER_CLOSED. A present one
                            // is replaced by CLOSE_HANDLER_INVOKED and then called with the stored
                            // close cause.
                            Marker replacement = handler == null ? ChannelConstants.CLOSE_HANDLER_CLOSED : ChannelConstants.CLOSE_HANDLER_INVOKED;
                            Object current;
                            // The inner loop retries the CAS while the field still holds the same
                            // handler. Once the field changes, the outer loop reads the new
                            // handler and picks its replacement again.
                            do {
                                Unsafe handlerUnsafe = UnsafeAccess.UNSAFE;
                                if (handlerUnsafe.compareAndSwapObject(channel, ChannelCore.CLOSE_HANDLER_OFFSET, handler, replacement)) {
                                    if (handler == null) {
                                        break handlerLoop;
                                    }
                                    ((Function1) handler).invoke((Throwable) handlerUnsafe.getObjectVolatile(channel, ChannelCore.CLOSE_CAUSE_OFFSET));
                                    break handlerLoop;
                                }
                                current = handlerUnsafe.getObjectVolatile(channel, handlerOffset);
                            } while (current == handler);
                        }
                    }

                    // drain the remaining elements and fail their pending updates
                    CoroutineUnit pending;
                    // Each pass takes at most one element. The loop ends when a pass yields
                    // nothing: a null result, or one that is a FailedResult.
                    do {
                        Object result = ChannelResults.FAILED;
                        Unsafe readUnsafe = UnsafeAccess.UNSAFE;
                        long receivers = readUnsafe.getLongVolatile(channel, ChannelCore.RECEIVERS_OFFSET);
                        long senders = readUnsafe.getLongVolatile(channel, ChannelCore.STATE_OFFSET);
                        if (channel.isClosed(senders, true)) {
                            Throwable closeCause = (Throwable) readUnsafe.getObjectVolatile(channel, ChannelCore.CLOSE_CAUSE_OFFSET);
                            result = new ClosedResult(closeCause);
                        } else if (receivers < (senders & 0xfffffffffffffffL)) {
                            Marker waiter = ChannelConstants.RECEIVE_WAITER;
                            CellBlock segment = (CellBlock) readUnsafe.getObjectVolatile(channel, ChannelCore.RECEIVE_SEGMENT_OFFSET);
                            while (true) {
                                Unsafe cellUnsafe = UnsafeAccess.UNSAFE;
                                if (channel.isClosed(cellUnsafe.getLongVolatile(channel, ChannelCore.STATE_OFFSET), true)) {
                                    Throwable closeCause = (Throwable) cellUnsafe.getObjectVolatile(channel, ChannelCore.CLOSE_CAUSE_OFFSET);
                                    result = new ClosedResult(closeCause);
                                    break;
                                }
                                // The index is split into a segment and a cell. With a segment
                                // size of 32, index 70 gives segment 2 and cell 6.
                                long index = ChannelCore.RECEIVE_COUNTER.getAndIncrement(channel);
                                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                long segmentId = index / segmentSize;
                                int cell = (int) (index % segmentSize);
                                if (segment.id != segmentId) {
                                    // When no segment is found, the loop takes a fresh index,
                                    // because the counter has already moved past this one.
                                    CellBlock found = channel.findSegment(segmentId, segment);
                                    if (found == null) {
                                        continue;
                                    }
                                    segment = found;
                                }
                                Object cellResult = channel.tryReceiveCell(segment, cell, index, waiter);
                                // When the receive suspends, the pass ends with result still
                                // FAILED, so the drain stops. The marker is attached to the
                                // segment only if it is also a WaitingTask.
                                if (cellResult == ChannelConstants.SUSPENDED) {
                                    WaitingTask task;
                                    if ((Object) waiter instanceof WaitingTask) {
                                        task = (WaitingTask) (Object) waiter;
                                    } else {
                                        task = null;
                                    }
                                    if (task != null) {
                                        task.attach(segment, cell);
                                    }
                                    channel.onReceiverWaiting(index);
                                    segment.onSlotReserved();
                                    break;
                                }
                                // For a FAILED cell, the previous segments are cleaned only when
                                // the index is below the senders count. The loop then tries the
                                // next index.
                                if (cellResult == ChannelConstants.FAILED) {
                                    if (index < channel.sendersCount()) {
                                        segment.cleanPrevious();
                                    }
                                    continue;
                                }
                                // Any result other than the two markers is the element itself, and
                                // it ends the inner loop.
                                if (cellResult != ChannelConstants.SUSPENDED_NO_WAITER) {
                                    segment.cleanPrevious();
                                    result = cellResult;
                                    break;
                                }
                                Preconditions2.fail("unexpected");
                                return null;
                            }
                        }
                        if (result instanceof FailedResult) {
                            result = null;
                        }
                        if (result == null) {
                            pending = null;
                        } else {
                            DataStoreMessage message = (DataStoreMessage) result;
                            // Only update messages carry an ack, and it is completed with a
                            // CancelState. The failure is the close cause, or a fresh
                            // CancellationException when the cause is null. Other messages are
                            // dropped.
                            if (message instanceof UpdateMessage) {
                                DeferredResult ack = ((UpdateMessage) message).ack;
                                Throwable failure = cause == null
                                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                        : cause;
                                CancelState cancelState = new CancelState(failure, false);
                                Object outcome;
                                // The ack's current state is read again on each try, and the loop
                                // repeats only while tryComplete returns RESULT_RETRY.
                                do {
                                    outcome = ack.tryComplete(ack.currentState(), cancelState);
                                } while (outcome != ChannelUtils.RESULT_ALREADY && (outcome != ChannelUtils.RESULT_WAITING && outcome == ChannelUtils.RESULT_RETRY));
                            }
                            pending = unit;
                        }
                    } while (pending != null);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked throwables without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
