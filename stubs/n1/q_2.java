// Stand-in for androidx.webkit's internal WebView provider factory, in the shape the app's adapter implements (shrunk name).
package n1;

import android.webkit.WebView;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface q_2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);
    String[] j();
    ProfileStoreBoundaryInterface getProfileStore();
    StaticsBoundaryInterface getStatics();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    void d(WebViewStartUpConfig config, WebViewCompat.WebViewStartUpCallback callback);
}
