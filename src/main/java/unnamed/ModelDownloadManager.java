package unnamed;

/** Downloads the models the ML Kit detectors use. */
public class ModelDownloadManager {
}
