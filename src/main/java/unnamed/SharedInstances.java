/*
 * Holds one zzfmh, created when this class first loads and shared by all code that reads it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfmh;

public abstract class SharedInstances {
    public static final zzfmh sharedInstance = new zzfmh();
}
