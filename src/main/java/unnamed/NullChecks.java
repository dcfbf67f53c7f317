package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Always throws, so callers never continue past it.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Throws for a required value that is null. */
    public static void nullValue(String message) {
        // Always throws.
        throw new NullPointerException(message);
    }
}
