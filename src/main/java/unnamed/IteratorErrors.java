package unnamed;

import java.util.NoSuchElementException;

/** Throws the error of an iterator that has no more elements. */
public final class IteratorErrors {
    public static void noSuchElement() {
        // Never returns normally; a caller needs its own return or throw after this call.
        throw new NoSuchElementException();
    }
}
