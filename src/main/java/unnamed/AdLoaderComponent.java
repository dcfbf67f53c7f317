package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzfig;

/** An ad loader's component: the root component, its context, ad unit and ad size. */
public final class AdLoaderComponent implements zzfig {
    public final AdsRootComponent root;
    public final Context context;
    public final String adUnitId;
    public final zzr adSize;

    /**
     * Stores the four values as given and checks none of them, so a null reaches whoever reads the
     * field.
     */
    public AdLoaderComponent(AdsRootComponent root, Context context, String adUnitId, zzr adSize) {
        this.root = root;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}
