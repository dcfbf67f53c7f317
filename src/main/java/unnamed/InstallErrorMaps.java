package unnamed;

import java.util.HashMap;
import java.util.Map;

/** In-app update install errors: their descriptions and their names, by code. */
public final class InstallErrorMaps {
    /**
     * Both maps start empty; get on a missing code gives null.
     */
    public static final Map<Integer, String> DESCRIPTIONS = new HashMap<>();
    public static final Map<Integer, String> NAMES = new HashMap<>();
}
