package elvotra.fyh88.com.views.webview;

/**
 * Answers the page's calls to one handler name registered on a BridgeWebView. data is the string
 * the page sent; function carries the answer back to the page's callback.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
