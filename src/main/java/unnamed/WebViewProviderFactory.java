/*
 * Contract for the object that supplies the WebView support library's boundary interfaces:
 * supported feature names, a provider for each WebView, the profile store and the static helpers.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    String[] getFeatures();

    WebViewProviderBoundaryInterface createWebView (WebView webView);
    
    ProfileStoreBoundaryInterface getProfileStore();
    
    StaticsBoundaryInterface getStatics();
}
