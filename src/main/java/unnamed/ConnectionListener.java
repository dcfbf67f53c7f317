/*
 * Waits for a GoogleApiClient connection and then issues a request on it. onConnected reads the
 * client from the shared AtomicReference and passes it to Common.zaa.zaa. It then attaches a
 * PendingResultCallback that carries service, pendingResult, the flag true and the client. A
 * suspended connection is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.service.Common;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionListener implements GoogleApiClient.ConnectionCallbacks {
   public final StatusPendingResult pendingResult;
   public final zabe service;
   public final AtomicReference clientRef;

   public ConnectionListener(zabe service, AtomicReference clientRef, StatusPendingResult pendingResult) {
      this.service = service;
      this.clientRef = clientRef;
      this.pendingResult = pendingResult;
   }

   @Override
   public final void onConnected(Bundle connectionHint) {
      // The reference must be filled before the connection succeeds, or checkNotNull throws here.
      GoogleApiClient client = Preconditions.checkNotNull((GoogleApiClient)this.clientRef.get());
      Common.zaa.zaa(client).setResultCallback(new PendingResultCallback(this.service, this.pendingResult, true, client));
   }

   @Override
   public final void onConnectionSuspended(int cause) {
   }
}
