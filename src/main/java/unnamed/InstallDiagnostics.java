package unnamed;

/** Hears a profile install's diagnostics and results. */
public interface InstallDiagnostics {
    void onCleared();

    /**
     * What data holds depends on diagnosticCode; nothing here fixes its type.
     */
    void onItemChanged(int diagnosticCode, Object data);
}
