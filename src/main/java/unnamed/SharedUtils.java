package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/** Shared helpers: argument checks, and the intent a service-hosted UI falls back to. */
public final class SharedUtils {
    /** Throws IllegalArgumentException with the message when the condition does not hold. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Views the URI in the given package, with the extras. */
    public static Intent buildFallbackIntent(String uri, String packageName, Map<String, String> extras) {
        // setPackage limits the intent to that package; a null package leaves it open to any
        // handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        // Extras are added as strings in map order; an empty map adds none.
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        return intent;
    }
}
