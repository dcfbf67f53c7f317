/*
 * Holds the public parsing state of an AVC video tag reader, including two zzey scratch buffers;
 * the constructor only hands the zzaia output to BaseFactory.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaia;
import com.google.android.gms.internal.ads.zzey;
import com.google.android.gms.internal.ads.zzgv;

public final class AvcVideoTagReader extends BaseFactory
{

    public boolean parsedHeader;
    public int nalLengthSize;
    public final zzey headerScratch = new zzey(zzgv.zza);
    public final zzey nalScratch = new zzey(4);
    public boolean keyFrame;
    public int compositionTime;

    public AvcVideoTagReader(zzaia output)
    {
        super(output);
    }
}
