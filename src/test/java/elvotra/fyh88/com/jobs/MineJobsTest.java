/*
 * Drives the signed-in user's own screens through Robolectric: the mine tab of the main screen,
 * the profile and QR card, settings, statement links and feedback. Most tests sign in with a
 * phone, open an activity, tap views by id and then poll until asynchronous loads have reached the
 * views before asserting. Assertions read on-screen text, the intents each screen starts, and
 * preference strings such as userName and sessionId that the app stores. Where the server's own
 * view matters, the test sends a RetrofitRequest itself and copies the MsgCallBack result into a
 * one-element array, so that the polling lambda can see it.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.IsLoginEntity;
import elvotra.fyh88.com.entity.ProfileEntity;
import elvotra.fyh88.com.ui.AllTypeSystemMessageActivity;
import elvotra.fyh88.com.ui.EditUserNameActivity;
import elvotra.fyh88.com.ui.FeedbackActivity;
import elvotra.fyh88.com.ui.HtmlActivity;
import elvotra.fyh88.com.ui.MyQrcodeActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.PersonalCenterActivity;
import elvotra.fyh88.com.ui.RegisterProtocolActivity;
import elvotra.fyh88.com.ui.SetActivity;
import elvotra.fyh88.com.ui.StatementActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

public class MineJobsTest extends JobTest {

    /**
     * Reads the current text of a view looked up by id in the activity. The id must name a
     * TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads a stored preference string through the same utility the app uses, with the application
     * context.
     */
    private static String saved(String key) {
        return SharedPreferenceUtils.takeSharedPreferences(app(), key);
    }

    /**
     * Waiting for the buyer-name view to show the expected name proves that the profile answer has
     * reached the tab. Reading other views before that could see their initial text.
     */
    private static NewMainActivity mine(String phone, String name) {
        login(phone);
        NewMainActivity main = open(NewMainActivity.class, null);
        click(main, R.id.rd_main_mine);
        waitUntil(() -> name.equals(text(main, R.id.tv_buyer_name)));
        settle();
        return main;
    }

    // job 6: the mine tab shows the buyer's name, balance and order counts from the stand-in, in buyer mode
    @Test
    public void mineDashboard() {
        NewMainActivity main = mine(BUYER, "王小布");
        // The balance is formatted with a currency sign, a space and two decimals, so 2000 shows
        // as "¥ 2000.00".
        assertEquals("¥ 2000.00", text(main, R.id.tv_yck));
        assertEquals("1", text(main, R.id.tv_dfk_num));
        assertEquals("1", text(main, R.id.tv_dfh_num));
        assertEquals("1", text(main, R.id.tv_dsh_num));
        // buyer mode: the buyer's orders and functions, not the seller's
        assertEquals("我的订单", text(main, R.id.tv_order));
        // isShown is false when the view or any ancestor is not visible, so these checks pass
        // however the seller sections are hidden.
        assertFalse(main.findViewById(R.id.ll_sell_function).isShown());
        assertFalse(main.findViewById(R.id.ll_mine_sell).isShown());
    }

    // job 6: a seller switching to seller mode sees the shop and the certification kind
    @Test
    public void mineSellerMode() {
        NewMainActivity main = mine(SELLER, "陈花样");
        // The mode switch takes effect at once, with no wait. The seller block is checked by its
        // own visibility, and the buyer's pending-payment row must stop being shown.
        click(main, R.id.tv_change);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mine_sell).getVisibility());
        assertFalse(main.findViewById(R.id.rl_dfk).isShown());
        assertEquals("花样面料坊", text(main, R.id.tv_seller_name));
        assertEquals("企业商家", text(main, R.id.tv_mumber_status));
        click(main, R.id.rl_release_commodities);
        // The popup is polled until its single-item entry exists, so a popup that is not yet
        // inflated is never searched.
        waitUntil(() -> popup() != null && popup().findViewById(R.id.tv_issue_single) != null);
        ArrayList<View> single = new ArrayList<>();
        // The entry is found by its label rather than by id, and the first match is clicked. The
        // started intent must carry type "single".
        popup().findViewsWithText(single, "发布单个商品", View.FIND_VIEWS_WITH_TEXT);
        single.get(0).performClick();
        assertEquals("single", startedSoon(main).getStringExtra("type"));
    }

    // job 44: a nickname edited on the profile is stored and shows on my QR card, which carries my code
    @Test
    public void profileAndQrCard() throws Exception {
        NewMainActivity main = mine("13800000005", "张设计");
        click(main, R.id.tv_buyer_name);
        // The name tap passes the current nickname to the profile screen in the "nickname" extra.
        // That intent is then used to open the profile.
        Intent intent = startedSoon(main);
        assertEquals("张设计", intent.getStringExtra("nickname"));
        PersonalCenterActivity profile = open(PersonalCenterActivity.class, intent);
        click(profile, R.id.tv_user_name);
        Intent edit = started(profile);
        EditUserNameActivity name = open(EditUserNameActivity.class, edit);
        type(name, R.id.et_user_name, "张小设");
        click(name, R.id.tv_sure);
        // Robolectric does not deliver the editor's result on its own. The result code and intent
        // that the editor set are handed to the profile by hand, as onActivityResult would receive
        // them.
        shadowOf(profile).receiveResult(edit, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        settle();
        click(profile, R.id.rl_my_qrcode);
        MyQrcodeActivity card = open(MyQrcodeActivity.class, started(profile));
        ImageView code = card.findViewById(R.id.iv_my_qrcode);
        // The QR image appears asynchronously. Only after it has become a BitmapDrawable are its
        // name and its encoded text checked.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("张小设", text(card, R.id.tv_my_qrcode_name));
        assertTrue(qrText(code).startsWith("fyhapp://privateId/"));
    }

    // job 44: a photo picked for the avatar is uploaded and stored as the profile's avatar
    @Test
    public void avatarUpload() throws Exception {
        photoToPick();
        login(BUYER);
        PersonalCenterActivity profile = open(PersonalCenterActivity.class, new Intent().putExtra("nickname", "王小布"));
        click(profile, R.id.sdv_member_head);
        popup().findViewById(R.id.tv_select_form_album).performClick();
        // The callback runs inside the polled lambda, so it hands the avatar URL out through this
        // one-element array.
        String[] avatar = {null};
        // Each poll sends a fresh profile request and settles so that its callback runs. Polling
        // stops only once the URL lies under /upload/ and no longer contains "seed-".
        waitUntil(() -> {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(app()).getProfile()).handRequest(new MsgCallBack<ProfileEntity>() {
                @Override
                public void onResult(HttpMessage<ProfileEntity> msg) {
                    avatar[0] = msg.obj.getUserProfile().getAvatarUrl();
                }
            });
            settle();
            return avatar[0] != null && avatar[0].contains("/upload/") && !avatar[0].contains("seed-");
        });
    }

    // job 45: logging out ends the session on the server, forgets the account and opens the home tab
    @Test
    public void logOut() {
        login(BUYER);
        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.btn_loginout);
        // Logging out starts the main screen with type "main". Both stored keys become empty
        // strings, so the assertions compare against "" and not null.
        assertEquals("main", startedSoon(set).getStringExtra("type"));
        assertEquals("", saved("userName"));
        assertEquals("", saved("sessionId"));
        // Slot 0 holds the server's answer and starts at true, so a request that never answers
        // cannot pass. Slot 1 records that the callback has run.
        boolean[] loggedIn = {true, false};
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(app()).isLogin()).handRequest(new MsgCallBack<IsLoginEntity>() {
            @Override
            public void onResult(HttpMessage<IsLoginEntity> msg) {
                loggedIn[0] = msg.obj.isHasLogined();
                loggedIn[1] = true;
            }
        });
        waitUntil(() -> loggedIn[1]);
        assertFalse(loggedIn[0]);
    }

    // job 45: 声明 opens the statement, whose three links open the service agreement, the privacy policy and the third-party data page
    @Test
    public void statementLinks() {
        SetActivity set = open(SetActivity.class, null);
        ArrayList<View> row = new ArrayList<>();
        // The 声明 label is found by its text through the window's decor view. The click goes to the
        // label's parent, which is the clickable row.
        set.getWindow().getDecorView().findViewsWithText(row, "声明", View.FIND_VIEWS_WITH_TEXT);
        ((View) row.get(0).getParent()).performClick();
        StatementActivity statement = open(StatementActivity.class, started(set));
        Spanned text = (Spanned) ((TextView) statement.findViewById(R.id.tv_statement)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset pairs links[i] with named[i] and opens[i], whatever order
        // getSpans returns them in.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[] named = {"协议", "隐私", "第三方数据"};
        // Each expected value is a class name joined with the url extra. The agreement screen gets
        // no url, so getStringExtra returns null and the concatenation ends in "null".
        String[] opens = {RegisterProtocolActivity.class.getName() + null, HtmlActivity.class.getName() + "https://shop.example/article/554",
                HtmlActivity.class.getName() + "https://shop.example/article/551"};
        for (int i = 0; i < 3; i++) {
            assertTrue(text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString().contains(named[i]));
            // The span is clicked directly with the statement's text view as the widget, which
            // skips touch handling. Each started intent is taken before the next link is clicked.
            links[i].onClick(statement.findViewById(R.id.tv_statement));
            Intent opened = started(statement);
            assertEquals(opens[i], opened.getComponent().getClassName() + opened.getStringExtra("url"));
        }
    }

    // job 45: under a status bar the tinted settings screen keeps its title below the bar
    @Test
    public void settingsTitleBelowStatusBar() {
        SetActivity set = open(SetActivity.class, null);
        int bar = statusBarInset(set);
        int[] at = new int[2];
        // getLocationInWindow stores y in at[1]. A y at or below the inset means the title's top
        // edge sits under the status bar, not behind it.
        set.findViewById(R.id.tv_appbar_title).getLocationInWindow(at);
        assertTrue(at[1] >= bar);
    }

    // job 45: a logged-in user's message entry in the settings' dropdown menu opens the messages
    @Test
    public void menuOpensMessages() {
        login(BUYER);
        SetActivity set = open(SetActivity.class, null);
        click(set, R.id.iv_appbar_more);
        popup().findViewById(R.id.btn_goto_message).performClick();
        assertEquals(AllTypeSystemMessageActivity.class.getName(), started(set).getComponent().getClassName());
    }

    // job 46: feedback with a phone number is thanked for and the screen closes
    @Test
    public void feedback() {
        login(BUYER);
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        type(feedback, R.id.et_feedback, "希望增加色卡");
        type(feedback, R.id.et_feedback_phone, BUYER);
        click(feedback, R.id.btn_sure_feedback);
        // The screen finishes only after the submission is answered, so the poll waits for the
        // server, and the toast is read after that.
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的支持", toast());
    }

    // job 46: more than 150 GB2312 bytes is refused before anything is sent
    @Test
    public void feedbackTooLong() {
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // new String(new char[76]) gives 76 NUL characters, which become 76 copies of 布. At two
        // GB2312 bytes each that makes 152 bytes, two more than the limit.
        type(feedback, R.id.et_feedback, new String(new char[76]).replace('\0', '布'));
        type(feedback, R.id.et_feedback_phone, BUYER);
        click(feedback, R.id.btn_sure_feedback);
        // No one is signed in here; the refusal comes from the local length check, and the counter
        // shows the byte count against the limit as "152/150".
        assertEquals("您输入的字数过多", toast());
        assertEquals("152/150", text(feedback, R.id.tv_feedback_number));
    }
}
