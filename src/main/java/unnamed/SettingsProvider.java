package unnamed;

/** Supplies a settings value. */
public interface SettingsProvider {
    Object get();
}
