package unnamed;

/** A raw HTTP answer: its status code and body. */
public final class HttpResponse {
    public final int code;
    /**
     * The array is stored as given, not copied.
     */
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
