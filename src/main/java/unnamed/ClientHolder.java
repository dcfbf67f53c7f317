/*
 * Holds one zadc client, fixed when the holder is constructed.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zadc;

public final class ClientHolder {
   public final zadc client;

   public ClientHolder(zadc client) {
      this.client = client;
   }
}
