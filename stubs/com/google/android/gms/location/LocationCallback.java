package com.google.android.gms.location;

/** Stand-in for the location callback (its served version keeps the list helpers that copies of its internals use package-private). */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
