/*
 * Exposes a zero default-options constant and references the Memory class literal during static
 * initialisation.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_OPTIONS;

    static {
        DEFAULT_OPTIONS = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
