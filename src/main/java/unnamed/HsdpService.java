package unnamed;

import android.os.IInterface;

/** Play's HSDP service interface. */
public interface HsdpService extends IInterface {
}
