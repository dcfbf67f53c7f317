package unnamed;

/** Told how far a FileRequestBody upload has got, on the main thread. */
public interface UploadCallback {
    void onProgressUpdate(int percent);
}
