package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** Stand-in for a batch of locations: the locations, newest last. */
public final class LocationResult {
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }
}
