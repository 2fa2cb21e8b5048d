/*
 * Exercises the friend, address book, review and test screens with the JobTest helpers. Each flow
 * is followed from the screen a user starts on to the screen its button starts. The local next
 * waits for a start, checks the target class and opens it, so one call moves a test forward by one
 * screen. The friend request sent as the seller reaches the buyer's address book only through the
 * backend, after the login switches.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.test.TestFullActivity;
import elvotra.fyh88.com.test.TestLoginActivity;
import elvotra.fyh88.com.ui.AddFriendActivity;
import elvotra.fyh88.com.ui.AddFriendFristActivity;
import elvotra.fyh88.com.ui.MyEvaluateActivity;
import elvotra.fyh88.com.ui.NewAddressBookActivity;
import elvotra.fyh88.com.ui.SetRemarkActivity;
import elvotra.fyh88.com.ui.UserinfoActivity;

public class RetiredScreensJobsTest extends JobTest {

    /** Opens the screen the given one started last, with the Intent it was started with, once it has. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The array lets the lambda keep the Intent it received. waitUntil keeps asking started
        // until that returns an Intent, and this same Intent is then opened.
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = started(from)) != null);
        // Comparing class names makes the failure show both names if the flow led to another
        // screen.
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return open(screen, intent[0]);
    }

    /**
     * Reads a TextView's text by id inside one row view of a list.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // job 52: a seller finds the buyer by phone and sends a friend request, which the buyer's address book counts as new
    @Test
    public void friendRequest() {
        login(SELLER);
        NewAddressBookActivity book = open(NewAddressBookActivity.class, null);
        click(book, R.id.iv_appbar_more);
        AddFriendFristActivity add = next(book, AddFriendFristActivity.class);
        click(add, R.id.rl_search_friend);
        AddFriendActivity search = next(add, AddFriendActivity.class);
        // The search uses the buyer's account string, so exactly one user should be listed.
        type(search, R.id.et_add_new_friend, BUYER);
        click(search, R.id.rl_search_hint);
        RecyclerView users = search.findViewById(R.id.rv_add_friend_reason);
        waitUntil(() -> users.getChildCount() == 1);
        users.getChildAt(0).performClick();
        UserinfoActivity user = next(search, UserinfoActivity.class);
        click(user, R.id.btn_userinfo);
        SetRemarkActivity remark = next(user, SetRemarkActivity.class);
        // Sending the remark closes the screen, and the add is confirmed by the toast read
        // afterwards.
        type(remark, R.id.et_set_remark, "花样面料坊陈");
        click(remark, R.id.btn_function);
        waitUntil(remark::isFinishing);
        assertEquals("添加好友成功", toast());

        login(BUYER);
        RecyclerView rows = open(NewAddressBookActivity.class, null).findViewById(R.id.rv_address_book);
        // Waits for three rows and for the count badge on the first row to be visible. The badge
        // then reads 1 for the one new request.
        waitUntil(() -> rows.getChildCount() == 3 && rows.getChildAt(0).findViewById(R.id.tv_sys_num).getVisibility() == View.VISIBLE);
        assertEquals("新的朋友", text(rows.getChildAt(0), R.id.tv_address_book_name));
        assertEquals("1", text(rows.getChildAt(0), R.id.tv_sys_num));
        assertEquals("张同学", text(rows.getChildAt(2), R.id.tv_address_book_name));
    }

    // job 52: the address book search matches a friend's memo or nickname and shows the empty view otherwise
    @Test
    public void searchFriends() {
        login(BUYER);
        NewAddressBookActivity book = open(NewAddressBookActivity.class, null);
        RecyclerView rows = book.findViewById(R.id.rv_address_book);
        // The friends must load before typing, so the filter runs on the full list.
        waitUntil(() -> rows.getChildCount() == 3);
        // 张设 is not part of the shown name 张同学, so the match must come from the friend's memo or
        // nickname.
        type(book, R.id.et_address_book_search, "张设");
        settle();
        RecyclerView found = book.findViewById(R.id.rv_search_my_friend);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("张同学", text(found.getChildAt(0), R.id.tv_friend_nickname));
        // With 李 nothing matches, so the no-person view shows and the result list is gone.
        type(book, R.id.et_address_book_search, "李");
        assertEquals(View.VISIBLE, book.findViewById(R.id.rl_no_person).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
    }

    private static Fragment page(MyEvaluateActivity reviews, String tag) {
        return reviews.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // job 53: the reviews screen lists all reviews; the good-review tab shows its own list and going back keeps the first one
    @Test
    public void reviews() {
        // No login is needed. The all tab's list lays out ten review rows.
        MyEvaluateActivity reviews = open(MyEvaluateActivity.class, null);
        Fragment all = page(reviews, MyEvaluateActivity.ALLEVALUATE);
        assertEquals(10, ((RecyclerView) all.getView().findViewById(R.id.smrv_evaluate)).getChildCount());
        click(reviews, R.id.rb_good_evaluate);
        Fragment good = page(reviews, MyEvaluateActivity.GOODEVALUATE);
        assertTrue(all.isHidden());
        // The good tab's count is read from its adapter, which gives five reviews.
        assertEquals(5, ((RecyclerView) good.getView().findViewById(R.id.smrv_evaluate)).getAdapter().getItemCount());
        click(reviews, R.id.rb_all_evaluate);
        // assertSame checks that switching back reuses the first fragment instance and only
        // toggles which one is hidden.
        assertSame(all, page(reviews, MyEvaluateActivity.ALLEVALUATE));
        assertTrue(good.isHidden() && !all.isHidden());
    }

    // job 59: the test screen shows the session state and the server's refusal of its test account; the rich-text screen loads its page
    @Test
    public void testScreens() {
        login(BUYER);
        TestLoginActivity test = open(TestLoginActivity.class, null);
        TextView answer = test.findViewById(R.id.test_tv_json_from_web);
        click(test, R.id.test_btn_query_login);
        // The session query answers true for the logged-in buyer.
        waitUntil(() -> "true".equals(answer.getText().toString()));
        click(test, R.id.test_btn_login);
        // The server refuses the screen's test account with 用户名或密码错误.
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        WebView page = open(TestFullActivity.class, null).findViewById(R.id.wv_test);
        // The shadow WebView records the data last passed to loadData, so the page content is
        // checked without rendering.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<p>我真的</p>"));
    }
}
