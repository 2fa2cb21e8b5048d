package elvotra.fyh88.com.views.webview;

/**
 * Hands an answer back to the JavaScript callback of one bridge call. It may be called later, after
 * the handler has returned.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
