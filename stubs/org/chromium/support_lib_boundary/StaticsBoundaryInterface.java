package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support library boundary (androidx.webkit's boundary interfaces are not served). */
public interface StaticsBoundaryInterface {
}
