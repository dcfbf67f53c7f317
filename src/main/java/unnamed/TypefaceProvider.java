package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.util.List;

import kotlin.ResultKt;

/** Kotlin Result helpers: a failed result value, and rethrowing the failure a result holds; and
 * typefaces made from fetched font files. */
public final class TypefaceProvider {
    public static Object failure(Throwable cause) {
        // Wraps the cause as a failed Result value.
        return ResultKt.createFailure(cause);
    }

    public static void throwIfFailure(Object result) {
        // Throws the held exception for a failed Result; a successful value passes through.
        ResultKt.throwOnFailure(result);
    }

    /** The typeface of the family's first font file, or null when it cannot be read. */
    public Typeface createFromFontInfo(Context context, FontRequestResult[] fonts, int style) {
        // An empty array, a missing file or an unreadable font ends in the catch and gives null.
        // The descriptor is closed after build.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }

    /** The first family's typeface (the others are fallbacks this plain version leaves out). */
    public Typeface createFromFontInfoWithFallback(Context context, List<FontRequestResult[]> families, int style) {
        // Only the first family is used. An empty list throws, because get(0) runs outside any
        // try.
        return createFromFontInfo(context, families.get(0), style);
    }
}
