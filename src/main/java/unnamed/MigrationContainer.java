package unnamed;

import java.util.Map;

/** The migrations by start version, then end version. */
public class MigrationContainer {
    /**
     * Values are keyed by end version.
     */
    public Map<Integer, Object> migrations;
}
