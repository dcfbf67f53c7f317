package unnamed;

/** Work whose exceptions, checked or not, pass through unwrapped (a copy of Google Mobile Ads' throwing runnable). */
public interface ThrowingRunnable {
    /**
     * Declares no throws clause, so callers need no try block.
     */
    void runSafely();
}
