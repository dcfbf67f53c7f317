/*
 * Static initialization sets VERSION to 0 and requests the Logger named after this class.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final int VERSION;

    static {
        VERSION = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
