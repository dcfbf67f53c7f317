package unnamed;

import android.content.Context;

/** An ad component of one scope: its context and the provider of its parts. */
public final class ScopedComponent {
    public final Context context;
    /**
     * Held as Object, so callers must cast it.
     */
    public final Object provider;

    public ScopedComponent(Context context, Object provider) {
        this.context = context;
        this.provider = provider;
    }
}
