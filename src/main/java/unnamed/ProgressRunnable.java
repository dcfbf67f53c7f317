package unnamed;

/** Posted by FileRequestBody: the bytes sent so far, as a percentage, to its upload callback. */
public final class ProgressRunnable implements Runnable {
    private final FileRequestBody body;
    private final long sent;
    private final long total;

    public ProgressRunnable(FileRequestBody body, long sent, long total) {
        this.body = body;
        this.sent = sent;
        this.total = total;
    }

    @Override
    public void run() {
        // A total of zero or less sends nothing, which also avoids dividing by zero.
        if (body.uploadCallback != null && total > 0) {
            // Multiplying before dividing keeps small fractions: 512 of 2 048 bytes gives 25.
            body.uploadCallback.onProgressUpdate((int) (100 * sent / total));
        }
    }
}
