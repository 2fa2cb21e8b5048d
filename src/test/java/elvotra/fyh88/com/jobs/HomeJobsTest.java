/*
 * Tests the home tab: the feed, the search box, the category tab and the QR scanner. home() waits
 * until the feed has exactly 16 rows, so the row positions the tests use stay fixed. The static
 * helpers item, texts, shown and next are package-visible and also used by FactoryJobsTest. scan()
 * grants the camera, opens the scanner from the home screen and delivers a result straight to the
 * home screen as if the scanner had returned it. Each scan test then waits for what that result
 * starts: a screen, a toast or a dialog.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.CustomScanActivity;
import elvotra.fyh88.com.ui.HtmlActivity;
import elvotra.fyh88.com.ui.MoreClassiftActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.SearchResultActivity;
import elvotra.fyh88.com.ui.SearchShopResultActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.ui.VisitPrivateActivity;

public class HomeJobsTest extends JobTest {

    static View item(RecyclerView list, int position) {
        // A RecyclerView binds only rows near the visible area; scrolling and settling first makes
        // sure the position has a view holder, since findViewHolderForAdapterPosition returns null
        // otherwise.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Visits every row the adapter reports, scrolling each one into view through item. The id
        // must name a TextView in every row, or the cast fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Collects the text of every TextView under a view, depth first, each followed by a newline. A
     * layout with a title and a 确定 button gives "title\n确定\n". A view that is neither a TextView
     * nor a group gives "", so dialogs can be searched with contains.
     */
    static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // The ViewGroup test sits in the loop condition, so a plain non-text view exits at once
        // with an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static Intent next(Activity from, Class<?> screen) {
        Intent intent = started(from);
        // Compares class names, so a test fails here when the click opened a different screen,
        // before any extras are read.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static NewMainActivity home() {
        NewMainActivity main = open(NewMainActivity.class, null);
        RecyclerView feed = main.findViewById(R.id.rv_home);
        // Waits for exactly 16 rows, the full feed; the tests index rows 0, 3 and 4 and rely on
        // that layout.
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 16);
        return main;
    }

    // job 7: the home feed shows the store's rows; the banner and recommended goods open the product, a good shop its page
    @Test
    public void homeFeed() {
        NewMainActivity main = home();
        RecyclerView feed = main.findViewById(R.id.rv_home);
        ((ViewGroup) ((ViewGroup) item(feed, 0).findViewById(R.id.rpv_top_slideshow)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("1", next(main, ShoppingDetailActivity.class).getStringExtra("nextId"));
        RecyclerView recommended = item(feed, 3).findViewById(R.id.rv_home_recommend);
        assertEquals("全棉府绸面料", ((TextView) item(recommended, 0).findViewById(R.id.tv_result_name)).getText().toString());
        item(recommended, 1).performClick();
        assertEquals("2", next(main, ShoppingDetailActivity.class).getStringExtra("nextId"));
        RecyclerView shops = item(feed, 4).findViewById(R.id.rv_factory);
        // The shops appear in row 4 of the feed in this order; the second one links to the app's
        // shop URL for shop 3.
        assertEquals(List.of("花样面料坊", "织里坯布厂"), texts(shops, R.id.tv_good_shop_name));
        item(shops, 1).performClick();
        assertEquals("fyhapp://shop/3", next(main, HtmlActivity.class).getStringExtra("url"));
    }

    // job 7: the search box opens the goods search, or after switching the type, the shop search
    @Test
    public void homeSearch() {
        NewMainActivity main = home();
        EditText box = main.findViewById(R.id.et_search);
        // The box is given focus before the text is set and the search action is fired, as it
        // would be when the user types.
        shadowOf(main).setCurrentFocus(box);
        box.setText("雪纺");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent goods = next(main, SearchResultActivity.class);
        assertEquals("雪纺", goods.getStringExtra("title"));
        // "1" is the type sent for a goods search; after switching to shop search the same box
        // opens the shop results instead.
        assertEquals("1", goods.getStringExtra("type"));
        click(main, R.id.btn_change_search_type);
        popup().findViewById(R.id.btn_select_shop).performClick();
        box.setText("花样");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("花样", next(main, SearchShopResultActivity.class).getStringExtra("title"));
    }

    // job 8: the category tab lists the top level, the children of the chosen one, and opens the search of a leaf
    @Test
    public void browseCategories() {
        NewMainActivity main = home();
        click(main, R.id.rd_main_classify);
        RecyclerView top = main.findViewById(R.id.rv_classify_list);
        RecyclerView children = main.findViewById(R.id.rv_classify);
        // Six top-level categories; the child list on the right shows the first one until another
        // is chosen.
        waitUntil(() -> top.getAdapter().getItemCount() == 6);
        assertTrue(texts(children, R.id.tv_item_name).containsAll(List.of("面料梭织", "面料针织")));
        RecyclerView leaves = item(children, 0).findViewById(R.id.rv_item_classify_list);
        assertEquals(List.of("棉布", "雪纺"), texts(leaves, R.id.tv_item_classify_details));
        item(leaves, 0).performClick();
        Intent search = next(main, SearchResultActivity.class);
        // The first leaf, 棉布, opens the search with id "111", and that search finds one product.
        assertEquals("111", search.getStringExtra("id"));
        SearchResultActivity result = open(SearchResultActivity.class, search);
        settle();
        assertEquals(List.of("全棉府绸面料"), texts(result.findViewById(R.id.rv_search_result), R.id.tv_result_name));
        // Choosing the second top-level category replaces the children, so 面料梭织 must be gone and
        // the greige ones shown.
        item(top, 1).performClick();
        settle();
        List<String> greige = texts(children, R.id.tv_item_name);
        assertTrue(greige.containsAll(List.of("坯布梭织", "坯布针织")) && !greige.contains("面料梭织"));
        item(children, 0).findViewById(R.id.btn_load_more).performClick();
        assertEquals("坯布梭织", next(main, MoreClassiftActivity.class).getStringExtra("title"));
    }

    private static NewMainActivity scan(String text) {
        // The camera is granted before the home screen opens, so the scan icon opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NewMainActivity main = home();
        click(main, R.id.iv_scan_qrcode);
        Intent scanner = next(main, CustomScanActivity.class);
        open(CustomScanActivity.class, scanner);
        // The scanner is only opened, not driven; its result is handed straight to the home screen
        // with RESULT_OK and the text under zxing's Scan.RESULT key, for the intent the home
        // screen started.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        return main;
    }

    // job 11: a product's QR code opens its page, a shop's its shop
    @Test
    public void scanProductAndShop() {
        NewMainActivity main = scan(ConfigOptions.SERVER + "/item/4");
        // The screen a product code opens is waited for because it starts only after a delay; the
        // intent then carries the id taken from the URL's last part.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("4", next(main, ShoppingDetailActivity.class).getStringExtra("nextId"));
        // A second scan uses a fresh home screen, so the first scan's launched intent cannot be
        // read by mistake.
        NewMainActivity again = scan(ConfigOptions.SERVER + "/shop/3");
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("3", next(again, ShopCenterActivity.class).getStringExtra("shoppingId"));
    }

    // job 11: a private product's code asks for its access key (code 12 carries the item)
    @Test
    public void scanPrivateProduct() {
        NewMainActivity main = scan(ConfigOptions.SERVER + "/item/7");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("7", next(main, VisitPrivateActivity.class).getStringExtra("nextId"));
    }

    // job 11: the code of a product off the shelf says so
    @Test
    public void scanOffShelfProduct() {
        scan(ConfigOptions.SERVER + "/item/6");
        // Item 6 opens no screen; only the toast is waited for.
        waitUntil(() -> "该商品已下架".equals(toast()));
    }

    // job 11: an outside link opens as a web page once confirmed
    @Test
    public void scanLink() {
        NewMainActivity main = scan("https://example.com/fabric");
        // The dialog's text is read through shown, since only its visible strings are known; 确定
        // then opens the link in the web screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该二维码为外部链接"));
        press("确定");
        assertEquals("https://example.com/fabric", next(main, HtmlActivity.class).getStringExtra("url"));
    }

    // job 11: a dealer's quick-order label opens the quick-order page (job 50) with the pay bridge
    @Test
    public void scanQuickOrder() {
        String label = ConfigOptions.SERVER + "/convenient-item.twig?id=1&fluctuating=2&dealerId=3";
        NewMainActivity main = scan(label);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = next(main, HtmlActivity.class);
        assertEquals("快速下单", page.getStringExtra("title"));
        // The whole label, query included, is passed through as the page URL, and the page is
        // opened afterwards to check it starts with that intent.
        assertEquals(label, page.getStringExtra("url"));
        open(HtmlActivity.class, page);
    }

    // job 11: an unknown code shows its text
    @Test
    public void scanUnknownCode() {
        scan("hello");
        // The dialog shows the raw scanned text after the 二维码内容为: prefix.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("二维码内容为:hello"));
    }

    // job 11: a group code the server can't read says so and lets go of the screen
    @Test
    public void scanUnreadableGroupCode() {
        scan("fyhapp://groupId/old");
        waitUntil(() -> "无法识别的二维码".equals(toast()));
        // After the toast, the latest dialog must no longer be showing, so the screen is not left
        // behind a dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
