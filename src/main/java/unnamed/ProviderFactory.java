/*
 * zza builds a new object each call, chosen by the kind fixed at construction. Kind 0 yields a
 * DefaultValueProvider, 1 yields a, 2 yields b, and anything else yields c.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzac;

public final class ProviderFactory extends zzac {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object zza() {
        switch (kind) {
            case 0:
                return new DefaultValueProvider();
            case 1:
                return new com.google.android.gms.internal.mlkit_vision_mediapipe.a();
            case 2:
                return new com.google.android.gms.internal.mlkit_vision_mediapipe.b();
            // Negative kinds and kinds above 2 all land here.
            default:
                return new com.google.android.gms.internal.mlkit_vision_mediapipe.c();
        }
    }
}
