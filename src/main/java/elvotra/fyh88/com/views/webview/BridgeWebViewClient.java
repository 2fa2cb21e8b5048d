package elvotra.fyh88.com.views.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of a BridgeWebView. Subclasses that override onPageFinished must call super,
 * which sets up the bridge in the page just loaded.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BridgeWebView.BRIDGE_JS, null);
    }
}
