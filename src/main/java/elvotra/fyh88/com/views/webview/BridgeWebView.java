package elvotra.fyh88.com.views.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages can call the app's handlers. Once a page has loaded, its script calls
 * <pre>
 * window.WebViewJavascriptBridge.callHandler(name, data, function (answer) { ... });
 * </pre>
 * data is a string or an object (sent as its JSON). The handler registered under name runs on the
 * main thread with that string, and its CallBackFunction calls the page's function with the
 * answer. A name with no handler gets no answer. When the bridge is ready the page gets a
 * "WebViewJavascriptBridgeReady" event on document.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "FYHNativeBridge";
    /**
     * Run in each loaded page by BridgeWebViewClient: keeps each call's callback under a number
     * and passes name, data and number to the app; _answer later calls back with the answer.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=1;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(typeof callback==='function'){id=String(next++);callbacks[id]=callback;}"
            + "if(typeof data!=='string')data=data===undefined?'':JSON.stringify(data);"
            + "window." + NATIVE_NAME + ".send(name,data,id);},"
            + "_answer:function(id,answer){var cb=callbacks[id];delete callbacks[id];if(cb)cb(answer);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * Runs a page's call: called by the page script through NativeBridge, on the main thread.
     */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId != null && !callbackId.isEmpty()) {
                    evaluateJavascript("window.WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId)
                            + "," + JSONObject.quote(answer == null ? "" : answer) + ");", null);
                }
            }
        });
    }

    /**
     * The object the page script reaches as window.FYHNativeBridge. JavaScript calls come in on a
     * background thread and are passed to the main thread.
     */
    private class NativeBridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
