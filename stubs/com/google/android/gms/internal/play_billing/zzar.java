package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the Play Billing service interface (Play Billing is not served). */
public interface zzar {
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) throws RemoteException;
}
