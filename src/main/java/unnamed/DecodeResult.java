package unnamed;

/** The outcome of a decode: its sample size code. */
public final class DecodeResult {
    public final int code;

    public DecodeResult(int code) {
        this.code = code;
    }
}
