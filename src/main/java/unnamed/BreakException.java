package unnamed;

import java.util.concurrent.CancellationException;

/** Thrown by a collector to stop the flow it collects; names the collector that stopped it. */
public final class BreakException extends CancellationException {
    public final Object owner;

    /**
     * owner lets a collector tell its own abort from another's.
     */
    public BreakException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
