package com.google.android.gms.location;

/** Stand-in for the location API's sleep segment request (see LocationCallback). */
public class SleepSegmentRequest {
}
