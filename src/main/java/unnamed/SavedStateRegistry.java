package unnamed;

/** Saved state bundles by key. */
public class SavedStateRegistry extends java.util.HashMap<String, android.os.Bundle> {
}
