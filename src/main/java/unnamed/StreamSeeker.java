/*
 * Holds seek state for a stream: a start position, a pending window end, a data source and an
 * extractor object. create drives an extractor over a byte array, reads three longs from its
 * result, and builds the data source string. zza hands out the pending window end once, and zzb
 * refills it from the extractor's timestamp table.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabt;
import com.google.android.gms.internal.ads.zzabu;
import com.google.android.gms.internal.ads.zzagp;
import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzaha;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahr;
import com.google.android.gms.internal.ads.zzavs;
import com.google.android.gms.internal.ads.zzavu;
import com.google.android.gms.internal.ads.zzavw;
import com.google.android.gms.internal.ads.zzavx;
import com.google.android.gms.internal.ads.zzfq;
import com.google.android.gms.internal.ads.zzggv;
import com.google.android.gms.internal.ads.zzgvz;

import java.util.List;
import java.util.Optional;

public final class StreamSeeker implements SeekableStream, zzabu {
  /**
   * Pending window end. A value of -1 means none is pending.
   */
  public long windowEnd;
  public long startPosition;
  public Object dataSource;
  public Object extractor;

  /**
   * Calls the extractor in a fixed order: zza, then zzb with the bytes, then zzc. Indices 0, 1 and
   * 2 of zzc's list are read as data offset, start position and window end, and the data offset is
   * passed back through zzd.
   */
  public static StreamSeeker create(
          zzavu extractor, byte[] bytes, boolean show)
      throws zzavs, zzavw {
    extractor.zza();
    extractor.zzb(bytes);
    List list = (List) extractor.zzc(Optional.empty());
    long dataOffset = (Long) list.get(0);
    long startPosition = (Long) list.get(1);
    long windowEnd = (Long) list.get(2);
    extractor.zzd(dataOffset, Optional.empty());

    String clientId = zzggv.zza(zzavx.zza(), false);
    // The suffix "-s" is added only when show is true. The builder's capacity covers both parts
    // plus the 12 characters of the fixed prefix.
    String suffix = show ? "-s" : "";
    String dataSource =
        StringUtils.appendParts(
            new StringBuilder(suffix.length() + clientId.length() + 12),
            "3.960507516.",
            clientId,
            suffix);

    StreamSeeker seeker = new StreamSeeker();
    seeker.extractor = extractor;
    seeker.startPosition = startPosition;
    seeker.windowEnd = windowEnd;
    seeker.dataSource = dataSource;
    return seeker;
  }

  /**
   * Returns the pending window end encoded as -(position + 2) and then clears it. For example,
   * 1000 gives -1002, and a later call gives -1 until zzb sets a new value. The +2 keeps any
   * non-negative position apart from -1.
   */
  @Override
  public final long zza(zzagp input) {
    if (windowEnd >= 0L) {
      long position = windowEnd;
      windowEnd = -1L;
      return -(position + 2L);
    } else {
      return -1L;
    }
  }

  /**
   * Looks up an index into the extractor's zza timestamp array through zzfq.zzo and stores the
   * timestamp at that index as the new pending window end.
   */
  @Override
  public final void zzb(long position) {
    long[] timestamps = ((zzaha) extractor).zza;
    int index = zzfq.zzo(timestamps, position, true, true);
    windowEnd = timestamps[index];
  }

  @Override
  public final zzahr zzc() {
    zzgvz.zzh(startPosition != -1L);
    long startPosition = this.startPosition;
    zzahb dataSource = (zzahb) this.dataSource;
    return new zzagz(dataSource, startPosition);
  }

  /**
   * getClass() throws NullPointerException when dataSource is null, so this never returns null.
   */
  @Override
  public final zzabt zzd() {
    zzabt dataSource = (zzabt) this.dataSource;
    dataSource.getClass();
    return dataSource;
  }

  @Override
  public final zzabu zze() {
    if (((StreamSeeker) extractor) == null) return null;
    else if (((zzabt) ((StreamSeeker) extractor).dataSource) == null) return null;
    else return (StreamSeeker) extractor;
  }

  public StreamSeeker() {}

  public StreamSeeker(String dataSource, byte[] extractor, long startPosition, long windowEnd) {
    this.dataSource = dataSource;
    this.extractor = extractor;
    this.startPosition = startPosition;
    this.windowEnd = windowEnd;
  }

  /**
   * The window end starts 65536 past the start position, so a start of 1000 gives 66536.
   */
  public StreamSeeker(long startPosition) {
    zzgvz.zzh(dataSource == null);
    this.startPosition = startPosition;
    windowEnd = startPosition + 65536L;
  }
}
