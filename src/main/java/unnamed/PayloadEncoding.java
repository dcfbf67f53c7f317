package unnamed;

/** How a logged event's payload is encoded, by name (a copy of Firebase datatransport's encoding). */
public final class PayloadEncoding {
    public final String name;

    /**
     * The name alone identifies the encoding.
     */
    public PayloadEncoding(String name) {
        this.name = name;
    }
}
