package com.google.android.gms.location;

/** Stand-in for the location API's activity transition request (see LocationCallback). */
public class ActivityTransitionRequest {
}
