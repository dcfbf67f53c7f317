package unnamed;

/** Forwards a media load event to the listener of its host. */
public final class MediaEventForwarder {
    public final EventHost host;

    public MediaEventForwarder(EventHost host) {
        this.host = host;
    }

    /** Where the forwarded events go. */
    public static final class EventHost {
        /**
         * This can be replaced at any time.
         */
        public Object eventListener;
    }
}
