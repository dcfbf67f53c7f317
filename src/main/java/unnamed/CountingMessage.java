/*
 * A zzjf subclass that adds one public mutable int, messageId.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjf;

public final class CountingMessage extends zzjf {

    public int messageId;
}
