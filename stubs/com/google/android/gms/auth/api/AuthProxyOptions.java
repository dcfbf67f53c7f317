package com.google.android.gms.auth.api;

/** Stand-in for the auth proxy's options (play-services-auth is not served here): none. */
public class AuthProxyOptions {
}
