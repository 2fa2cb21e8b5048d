/*
 * Covers goods search, shop search and image search. Each result screen opens straight from an
 * Intent with its words, and the tests check the lists it shows, the toasts it raises and the
 * screen it starts. search types into the et_search box, sends Enter and settles, which is how a
 * screen runs a new search. Image-search feedback is checked twice: by what the screen shows, and
 * by the backend's request log read through ratingsSent. ratingsSent turns the stub server's
 * verbose flag on and adds a log handler around one action.
 */
package elvotra.fyh88.com.jobs;

import static elvotra.fyh88.com.jobs.HomeJobsTest.next;
import static elvotra.fyh88.com.jobs.HomeJobsTest.item;
import static elvotra.fyh88.com.jobs.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.SearchImageActivity;
import elvotra.fyh88.com.ui.SearchResultActivity;
import elvotra.fyh88.com.ui.SearchShopResultActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.springview.widget.SpringView;
import elvotra.fyh88.stub.server.StubServer;

public class SearchJobsTest extends JobTest {

    /**
     * Focus goes to the box first, as it would for a user. A single Enter key-down runs the
     * search, and settle lets the reply fill the list.
     */
    private static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.et_search);
        shadowOf(screen).setCurrentFocus(box);
        box.setText(words);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * type "1" asks for goods, an empty id means no category, and title carries the search words.
     */
    private static SearchResultActivity goods(String words) {
        SearchResultActivity screen = open(SearchResultActivity.class,
                new Intent().putExtra("type", "1").putExtra("id", "").putExtra("title", words));
        settle();
        return screen;
    }

    // job 9: a goods search lists the matching goods of the store; a result opens its product
    @Test
    public void searchGoods() {
        SearchResultActivity screen = goods("雪纺");
        RecyclerView list = screen.findViewById(R.id.rv_search_result);
        assertEquals(List.of("雪纺印花面料"), texts(list, R.id.tv_result_name));
        assertEquals("¥ 22.0", ((TextView) item(list, 0).findViewById(R.id.tv_result_price)).getText().toString());
        item(list, 0).performClick();
        assertEquals("4", next(screen, ShoppingDetailActivity.class).getStringExtra("nextId"));
    }

    // job 9: a keyword searched on a category's goods finds the goods of every category
    @Test
    public void searchFromCategory() {
        // Opens on category 112 with a blank title. The later search must still find goods outside
        // that category.
        SearchResultActivity screen = open(SearchResultActivity.class,
                new Intent().putExtra("type", "1").putExtra("id", "112").putExtra("title", " "));
        settle();
        search(screen, "府绸");
        assertEquals(List.of("全棉府绸面料"), texts(screen.findViewById(R.id.rv_search_result), R.id.tv_result_name));
    }

    // job 9: the price tab sorts high to low, then low to high
    @Test
    public void sortByPrice() {
        SearchResultActivity screen = goods("面料");
        RecyclerView list = screen.findViewById(R.id.rv_search_result);
        TabLayout tabs = screen.findViewById(R.id.tbl_search_list);
        // The third tab sorts by price. Clicking its view, instead of selecting the tab, lets a
        // second click reverse the order.
        tabs.getTabAt(2).view.performClick();
        settle();
        List<Double> prices = prices(list);
        // At least three priced results are required, so a strictly descending run is meaningful.
        assertTrue(prices.size() > 2 && prices.get(0) > prices.get(1) && prices.get(1) > prices.get(2));
        tabs.getTabAt(2).view.performClick();
        settle();
        // Sorting the descending list ascending gives the order the second click must show.
        prices.sort(null);
        assertEquals(prices, prices(list));
    }

    /**
     * Reads each visible price and drops its first two characters, the currency sign and space, so
     * "¥ 22.0" gives 22.0. Hidden prices are skipped.
     */
    private static List<Double> prices(RecyclerView list) {
        // a proofing pattern (打样花型) shows no price
        return IntStream.range(0, list.getAdapter().getItemCount()).mapToObj(i -> (TextView) item(list, i).findViewById(R.id.tv_result_price))
                .filter(price -> price.getVisibility() == View.VISIBLE).map(price -> Double.valueOf(price.getText().toString().substring(2))).collect(Collectors.toList());
    }

    // job 9: a new search with no match says so; an empty one asks for words
    @Test
    public void searchWithoutResult() {
        SearchResultActivity screen = goods("面料");
        // 羊绒 matches nothing, so the list gives way to the empty message.
        search(screen, "羊绒");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_no_message_normal).getVisibility());
        assertEquals("没有搜索到相关商品", ((TextView) screen.findViewById(R.id.tv_no_message)).getText().toString());
        // An empty search is refused with a toast instead of being run.
        search(screen, "");
        assertEquals("请输入搜索内容", toast());
    }

    // job 9: the empty search opened from home springs back after a pull to refresh
    @Test
    public void refreshEmptySearch() {
        // Pulls the empty search page down with synthetic touches: down at y 50, moves from 100 to
        // 600 in steps of 50, then up at 600.
        SpringView spring = goods("").findViewById(R.id.sv_search_result);
        long t = SystemClock.uptimeMillis();
        // Every event reuses one timestamp, so only their order and positions differ.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 600; y += 50) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // Right after release the view is still pulled down, so its scroll is negative.
        assertTrue(spring.getScrollY() < 0);
        // Idling the main looper for a second lets the spring-back finish, leaving scroll at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, spring.getScrollY());
    }

    // job 9: a shop search lists the matching shops and opens the chosen one; no match keeps the list and says so
    @Test
    public void searchShops() {
        SearchShopResultActivity screen = open(SearchShopResultActivity.class, new Intent().putExtra("title", "花样"));
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_search_shop_result);
        assertEquals(List.of("花样面料坊"), texts(list, R.id.tv_search_shop_name));
        item(list, 0).performClick();
        assertEquals("2", next(screen, ShopCenterActivity.class).getStringExtra("shoppingId"));
        // A search with no match toasts and keeps the earlier one-shop list.
        search(screen, "羊绒");
        assertEquals("无法搜索到该店铺！", toast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // job 9: the keyboard's search key runs a new shop search
    @Test
    public void searchShopsFromKeyboard() {
        SearchShopResultActivity screen = open(SearchShopResultActivity.class, new Intent().putExtra("title", "花样"));
        settle();
        EditText box = screen.findViewById(R.id.et_search);
        shadowOf(screen).setCurrentFocus(box);
        box.setText("织里");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("织里坯布厂"), texts(screen.findViewById(R.id.rv_search_shop_result), R.id.tv_search_shop_name));
    }

    // job 10: a photo picked from the album from the home tab is uploaded and searched; the results open their product
    @Test
    public void imageSearch() throws Exception {
        // photoToPick is called before the main screen opens, so the album choice has a picture to
        // return.
        photoToPick();
        login(BUYER);
        NewMainActivity main = open(NewMainActivity.class, null);
        settle();
        click(main, R.id.iv_camera);
        popup().findViewById(R.id.tv_select_form_album).performClick();
        // peekNextStartedActivity checks for a start without consuming it, so next can still read
        // it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next(main, SearchImageActivity.class);
        assertTrue(intent.getStringExtra("localImage").endsWith("/sample.png"));
        // The image extra must point at the local backend, and localImage at the picked file.
        assertTrue(intent.getStringExtra("image").startsWith("http://127.0.0.1:"));
        SearchImageActivity results = open(SearchImageActivity.class, intent);
        settle();
        RecyclerView list = results.findViewById(R.id.rv_search_image);
        assertTrue(texts(list, R.id.tv_result_name).contains("全棉府绸面料"));
        item(list, 0).performClick();
        assertEquals(ShoppingDetailActivity.class.getName(), started(results).getComponent().getClassName());
    }

    // job 10: leaving the results asks once for satisfaction; the answer is sent and the screen closes
    @Test
    public void imageSearchFeedback() {
        SearchImageActivity results = open(SearchImageActivity.class, new Intent().putExtra("image", "http://127.0.0.1/a.jpg").putExtra("localImage", "/a.jpg"));
        settle();
        click(results, R.id.btn_search_satisfaction);
        settle();
        assertEquals("感谢您的反馈！", toast());
        // Answering inline hides the feedback bar, so leaving afterwards does not ask again.
        assertEquals(View.GONE, results.findViewById(R.id.rl_search_feedback).getVisibility());
        click(results, R.id.iv_back);
        // With feedback already given, the back arrow closes the screen at once.
        assertTrue(results.isFinishing());
    }

    /** The resultStatus of each image-search feedback the backend is sent while the action runs, read from its request log. */
    private static List<String> ratingsSent(Runnable action) throws Exception {
        // Synchronized, because publish runs on whichever thread does the logging.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        java.util.logging.Handler log = new java.util.logging.Handler() {
            @Override
            public void publish(LogRecord record) {
                // Matches log lines that start with the imageSearchFeedback request and captures
                // the digits of resultStatus.
                Matcher rating = Pattern.compile("^imageSearchFeedback .*resultStatus=(\\d+)").matcher(record.getMessage());
                if (rating.find()) {
                    sent.add(rating.group(1));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The stub server's verbose flag is set through reflection so it logs each request.
        // Passing null to set works because the field is static.
        Field verbose = StubServer.class.getDeclaredField("verbose");
        verbose.setAccessible(true);
        verbose.set(null, true);
        // The handler sits on the StubServer logger only while the action runs. The finally
        // removes it and turns verbose off even if the action throws, so later tests get no extra
        // logging.
        Logger.getLogger("StubServer").addHandler(log);
        try {
            action.run();
        } finally {
            Logger.getLogger("StubServer").removeHandler(log);
            verbose.set(null, false);
        }
        return sent;
    }

    // job 10: the inline 不满意 and 满意 buttons record the same answers as the exit dialog's buttons of those names
    @Test
    public void inlineFeedbackRecordedAsTheDialogs() throws Exception {
        Intent search = new Intent().putExtra("image", "http://127.0.0.1/a.jpg").putExtra("localImage", "/a.jpg");
        // Both lists collect the answers in the same order, 不满意 then 满意, so they can be compared
        // as wholes.
        List<String> inline = new ArrayList<>(), dialog = new ArrayList<>();
        for (String answer : List.of("不满意", "满意")) {
            inline.addAll(ratingsSent(() -> {
                SearchImageActivity results = open(SearchImageActivity.class, search);
                settle();
                // The inline button is chosen by the answer's name. Waiting for the bar to hide
                // means the answer was handled.
                click(results, answer.equals("满意") ? R.id.btn_search_satisfaction : R.id.btn_search_dissatisfaction);
                waitUntil(() -> results.findViewById(R.id.rl_search_feedback).getVisibility() == View.GONE);
            }));
            dialog.addAll(ratingsSent(() -> {
                SearchImageActivity results = open(SearchImageActivity.class, search);
                settle();
                // Pressing back without feedback brings up the exit dialog, and its button with
                // the same name is pressed.
                results.onBackPressed();
                press(answer);
                waitUntil(results::isFinishing);
            }));
        }
        // The dialog must send exactly one rating per answer. The inline ratings must then equal
        // them in order.
        assertEquals(2, dialog.size());
        assertEquals(dialog, inline);
    }

    // job 10: a guest's camera button asks to log in first
    @Test
    public void imageSearchNeedsLogin() {
        // Not logged in, so the camera button must start the login screen, which next asserts.
        NewMainActivity main = open(NewMainActivity.class, null);
        click(main, R.id.iv_camera);
        next(main, LoginActivity.class);
    }

    // job 10: leaving without feedback asks for it; the answer is sent and the screen closes
    @Test
    public void leavingAsksForFeedback() {
        SearchImageActivity results = open(SearchImageActivity.class, new Intent().putExtra("image", "http://127.0.0.1/a.jpg").putExtra("localImage", "/a.jpg"));
        settle();
        results.onBackPressed();
        // The first back does not close the screen. It asks for feedback instead.
        assertTrue(!results.isFinishing());
        press("不满意");
        waitUntil(results::isFinishing);
        assertEquals("感谢您的反馈！", toast());
    }
}
