package jalrorix.sdk.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * What the SDK's web pages do on a certificate error.
 */
public final class WebHelper {

    private WebHelper() {
    }

    /** A page whose certificate fails is not loaded. */
    public static void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.cancel();
        }
    }
}
