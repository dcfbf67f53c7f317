package unnamed;

/** Told when an operation is cancelled. */
public interface CancelCallback {
    /**
     * Takes no cause; only the fact of cancellation is reported.
     */
    void onCancel();
}
