package unnamed;

/** Builds file names such as "sticker_3.webp". */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String surround(int value, String prefix, String suffix) {
        // For example, surround(3, "sticker_", ".webp") gives "sticker_3.webp".
        return prefix + value + suffix;
    }
}
