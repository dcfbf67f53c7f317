/*
 * Predicate set keyed by kind. Each shared instance tests one kind of media metadata entry, mostly
 * by comparing a string field with a fixed key, while the remaining kinds test type or nullness.
 * The argument is cast to the type its kind expects, so a wrong type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzaka;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzakl;
import com.google.android.gms.internal.ads.zzao;
import com.google.android.gms.internal.ads.zzgb;
import com.google.android.gms.internal.ads.zzgwa;

import java.util.Map;

public final class Mp4MetadataFilter
    implements zzgwa
{

    public static final Mp4MetadataFilter ITUNES_FILTER = new Mp4MetadataFilter(0);
    public static final Mp4MetadataFilter ITUNES_SMPB_FILTER = new Mp4MetadataFilter(1);
    public static final Mp4MetadataFilter TLEN_FILTER = new Mp4MetadataFilter(2);
    public static final Mp4MetadataFilter AUXILIARY_OFFSET_FILTER = new Mp4MetadataFilter(3);
    public static final Mp4MetadataFilter AUXILIARY_INTERLEAVED_FILTER = new Mp4MetadataFilter(4);
    public static final Mp4MetadataFilter AUXILIARY_MAP_FILTER = new Mp4MetadataFilter(5);
    public static final Mp4MetadataFilter NON_METADATA_FILTER = new Mp4MetadataFilter(6);
    public static final Mp4MetadataFilter MAP_ENTRY_KEY_FILTER = new Mp4MetadataFilter(7);
    public static final Mp4MetadataFilter STRING_NON_NULL_FILTER = new Mp4MetadataFilter(8);
    public final int kind;

    public Mp4MetadataFilter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final boolean zza(Object o)
    {
        switch(this.kind)
        {
            // Both the zza domain string and the zzb name must match; a matching name under
            // another domain is rejected.
            case 0:
                boolean isItunesDomain = ((zzaki)o).zza.equals("com.apple.iTunes");

                return isItunesDomain && ((zzaki)o).zzb.equals("iTunSMPB");

            case 1:
                return ((zzaka)o).zzb.equals("iTunSMPB");

            case 2:
                return ((zzakl)o).zzf.equals("TLEN");

            case 3:
                return ((zzgb)o).zza.equals("auxiliary.tracks.offset");

            case 4:
                return ((zzgb)o).zza.equals("auxiliary.tracks.interleaved");

            case 5:
                return ((zzgb)o).zza.equals("auxiliary.tracks.map");

            // True for any zzao that is not a zzajn.
            case 6:
                return !(((zzao)o) instanceof zzajn);

            // Accepts map entries with a non-null key; the value is not checked.
            case 7:
                return ((Map.Entry)o).getKey() != null;

            // Kind 8, and any other unlisted kind, accepts non-null strings.
            default:
                return ((String)o) != null;
        }
    }
}
