package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A message actor: the scope it runs in, the consumer each message goes to, the channel the
 * messages wait in and the count of messages still to consume.
 */
public final class ChannelHolder {
    public final WorkScope scope;
    public final Function2 consumer;
    /**
     * Each holder makes its own channel.
     */
    public final ChannelCore channel = new ChannelCore();
    /**
     * Starts at zero, with no messages waiting.
     */
    public final AtomicInteger counter = new AtomicInteger(0);

    public ChannelHolder(WorkScope scope, Function2 consumer) {
        this.scope = scope;
        this.consumer = consumer;
    }
}
