package com.google.android.gms.auth;

/** Stand-in for the auth library's error (play-services-auth is not served here; its sign-in stand-in is in stubs). */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
