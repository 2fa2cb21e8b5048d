package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.HtmlActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.com.ui.AllTypeSystemMessageActivity;
import elvotra.fyh88.com.ui.MessageDetailsActivity;

public class MessageWebJobsTest extends JobTest {

    // job 48: the unread count shows, the system list shows the stand-in's message, and reading it clears the count
    @Test
    public void systemMessages() {
        login(BUYER);
        AllTypeSystemMessageActivity all = open(AllTypeSystemMessageActivity.class, null);
        TextView sysNum = all.findViewById(R.id.tv_sys_num);
        waitUntil(() -> "1".equals(sysNum.getText().toString()) && sysNum.getVisibility() == View.VISIBLE);
        assertEquals("系统消息", ((TextView) ((ViewGroup) all.findViewById(R.id.rl_sys_mes)).getChildAt(0)).getText().toString());
        click(all, R.id.rl_sys_mes);
        MessageDetailsActivity list = open(MessageDetailsActivity.class, started(all));
        RecyclerView rows = list.findViewById(R.id.rv_message_details);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("欢迎使用", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sys_msg_title)).getText().toString());
        TextView again = open(AllTypeSystemMessageActivity.class, null).findViewById(R.id.tv_sys_num);
        waitUntil(() -> again.getVisibility() == View.INVISIBLE);
    }

    private static ShadowWebView web(HtmlActivity html) {
        return shadowOf((WebView) html.findViewById(R.id.bwv_html));
    }

    /** Opens a web page as the app's callers do; the page loads, which sets up the bridge in it. */
    private static HtmlActivity page(String url) {
        HtmlActivity html = open(HtmlActivity.class, new Intent().putExtra("url", url).putExtra("title", "赛事说明"));
        WebView view = html.findViewById(R.id.bwv_html);
        web(html).getWebViewClient().onPageStarted(view, url, null);
        web(html).getWebViewClient().onPageFinished(view, url);
        assertTrue(web(html).getLastEvaluatedJavascript().contains("WebViewJavascriptBridgeReady"));
        return html;
    }

    /** The page's script calls the app's handler with the given data and callback number 1; returns the script the app ran last. */
    private static String callApp(HtmlActivity html, String data) throws Exception {
        Object bridge = web(html).getJavascriptInterface("FYHNativeBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "FYHAppHandler", data, "1");
        settle();
        return web(html).getLastEvaluatedJavascript();
    }

    // job 50: a server page loads with the session header and its script gets the session back through the bridge
    @Test
    public void bridgeAnswersLogin() throws Exception {
        login(BUYER);
        String session = SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId");
        HtmlActivity html = page(ConfigOptions.SERVER + "/article/536");
        assertEquals(session, web(html).getLastAdditionalHttpHeaders().get("FYH-Session-Id"));
        assertTrue(callApp(html, "{\"action\":\"demandLogin\"}").contains("_answer(\"1\",\"" + session + "\")"));
        callApp(html, "{\"action\":\"goShop\",\"param\":\"2\"}");
        Intent shop = started(html);
        assertEquals(ShopCenterActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shoppingId"));
    }

    // job 50: a page off the server gets neither the session header nor the session
    @Test
    public void foreignPageGetsNoSession() throws Exception {
        login(BUYER);
        HtmlActivity html = page("http://other.example/x");
        assertNull(web(html).getLastAdditionalHttpHeaders().get("FYH-Session-Id"));
        assertFalse(callApp(html, "{\"action\":\"demandLogin\"}").contains("._answer("));
        assertNull(started(html));
    }

    // job 50: without a session the page's login request opens the login screen
    @Test
    public void bridgeLoginAsksToLogIn() throws Exception {
        SharedPreferenceUtils.saveSPString(app(), "sessionId", "");
        HtmlActivity html = page(ConfigOptions.SERVER + "/article/536");
        callApp(html, "{\"action\":\"demandLogin\"}");
        assertEquals(LoginActivity.class.getName(), started(html).getComponent().getClassName());
    }
}
