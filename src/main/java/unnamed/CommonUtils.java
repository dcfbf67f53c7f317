package unnamed;

/** Small string helpers. */
public final class CommonUtils {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part appends "null".
            builder.append(part);
        }
        return builder.toString();
    }

    /** (end - start) * fraction + base: the value a fraction of the way from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5 and base 2 give 6.
        return (end - start) * fraction + base;
    }
}
