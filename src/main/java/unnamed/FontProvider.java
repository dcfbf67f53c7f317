package unnamed;

/** Fetches downloadable fonts from the font provider package. */
public final class FontProvider {
    /** No downloadable-font provider package is installed here, so the lookup fails as for a missing package. */
    public static DialogBuilder fetchFonts(android.content.Context context, java.util.List<FontRequest> requests)
            throws android.content.pm.PackageManager.NameNotFoundException {
        // Always throws, so retrieveFontInfo never reaches its status checks.
        throw new android.content.pm.PackageManager.NameNotFoundException("No font provider package");
    }
}
