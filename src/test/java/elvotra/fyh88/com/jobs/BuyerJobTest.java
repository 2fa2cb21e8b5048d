/*
 * Base for the buyer screen tests: it starts a fresh backend before every test and offers small
 * helpers. They lay out a list and return one child, read a TextView's text, select a cart shop
 * and check out, tell whether a popup window is showing, and post a form straight to the backend
 * with the saved session.
 */
package elvotra.fyh88.com.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.ShoppingCartActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

public abstract class BuyerJobTest extends JobTest {

    @Before
    public void freshStore() {
        startBackend();
    }

    static View row(View list, int index) {
        // Views are not laid out here until measured. Measuring at 1080 by 20000 pixels makes the
        // list tall enough to create the rows a test asks for. index counts laid-out children, not
        // adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((ViewGroup) list).getChildAt(index);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent checkoutFromCart() {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        ExpandableListView lines = cart.findViewById(R.id.elv_shopping_cart);
        // Waits until the cart has loaded at least one shop group.
        waitUntil(() -> lines.getExpandableListAdapter().getGroupCount() > 0);
        // Ticks the shop box on laid-out child 1 before tapping checkout, and returns the intent
        // that the checkout starts.
        row(lines, 1).findViewById(R.id.cb_shop_list).performClick();
        click(cart, R.id.btn_js);
        return started(cart);
    }

    static boolean popupShown() {
        // Uses the latest popup the application created; a popup that was already dismissed counts
        // as not shown.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown != null && shown.isShowing();
    }

    /**
     * Posts the raw form to /app/<method> with the saved session header and returns the response
     * body as text. Values are sent as written, without URL-encoding.
     */
    static String ask(String method, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ConfigOptions.SERVER + "/app/" + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("FYH-Session-Id", SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId"));
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any I/O failure, including an HTTP error status when the body is read, fails the
            // test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
