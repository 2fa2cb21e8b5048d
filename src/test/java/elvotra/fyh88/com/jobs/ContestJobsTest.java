/*
 * Runs the design contest flows from end to end: listing contests, submitting a work, student
 * verification and voting in the works ranking. Contest rows live in pager fragments found by the
 * pager's switcher tag. Each tap's launched intent is opened as the next screen, and describe
 * carries a text through the description editor and back. STUDENT is let into submitting and
 * voting, BUYER and SELLER meet the verification form, and the banner test runs without logging
 * in. Results are checked through tips and the ranking adapter's titles.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.WorksRankingAdapter;
import elvotra.fyh88.com.mjschool.ContestListActivity;
import elvotra.fyh88.com.mjschool.IssueWorksActivity;
import elvotra.fyh88.com.mjschool.WorksRankingActivity;
import elvotra.fyh88.com.ui.MixtureEditionActivity;
import elvotra.fyh88.com.ui.NewMainActivity;

public class ContestJobsTest extends JobTest {

    /**
     * The login used for the verified student; it is also typed into the author phone field.
     */
    private static final String STUDENT = "13800000005";

    /** The contest list's "花型设计" tab, once its contests have loaded. */
    private static RecyclerView patternContests(ContestListActivity list) {
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tbl_contest_list)).getTabAt(1).select();
        // A pager fragment is found under the tag android:switcher:, the pager id and the page
        // index, which is how FragmentPagerAdapter tags its pages. Page 1 is the tab just
        // selected.
        RecyclerView rows = list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_contest_list + ":1").getView().findViewById(R.id.rv_contest_list);
        // The tab is ready once its single contest row is laid out.
        waitUntil(() -> rows.getChildCount() == 1);
        return rows;
    }

    // job 49: a verified student joins the open contest, submits a work and finds it in the contest's ranking
    @Test
    public void submitWork() throws Exception {
        login(STUDENT);
        ContestListActivity list = open(ContestListActivity.class, null);
        RecyclerView rows = patternContests(list);
        assertEquals("面料花型设计大赛", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_contest_name)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.btn_contest).performClick();
        Intent next = startedSoon(list);
        // Both the contest id and its type reach the issue screen as "1".
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
        // Called before the issue screen opens and before the album option is tapped.
        photoToPick();
        IssueWorksActivity issue = open(IssueWorksActivity.class, next);
        click(issue, R.id.sdv_add_words_master);
        popup().findViewById(R.id.tv_select_form_album).performClick();
        type(issue, R.id.et_works_title, "江南水纹");
        type(issue, R.id.et_author_name, "张设计");
        type(issue, R.id.et_author_phone, STUDENT);
        type(issue, R.id.et_author_mail, "zhang@example.com");
        type(issue, R.id.et_author_profession, "服装设计 大三");
        describe(issue, R.id.rl_works_description, "水波纹样的花型");
        click(issue, R.id.btn_issue_works);
        // The screen finishing is the sign that the submission went through; the thank-you tip is
        // checked after that.
        waitUntil(issue::isFinishing);
        assertEquals("您的作品已提交，感谢您的参与！", toast());

        WorksRankingActivity ranking = open(WorksRankingActivity.class, new Intent().putExtra("rankingId", "1"));
        RecyclerView works = ranking.findViewById(R.id.rv_works_ranking);
        // The ranking now holds two works, with the new one second at index 1.
        waitUntil(() -> works.getAdapter().getItemCount() == 2);
        assertEquals("江南水纹", ((WorksRankingAdapter) works.getAdapter()).getTitle(1));
    }

    // job 49: the home banner opens the contests; one closed for works shows its ranking by votes
    @Test
    public void closedContestRanking() {
        NewMainActivity main = open(NewMainActivity.class, null);
        RecyclerView feed = main.findViewById(R.id.rv_home);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        ViewPager banner = (ViewPager) ((ViewGroup) HomeJobsTest.item(feed, 0).findViewById(R.id.rpv_top_slideshow)).getChildAt(0);
        // Moves the banner two pages on without animation, then taps its first child view.
        banner.setCurrentItem(banner.getCurrentItem() + 2, false);
        banner.getChildAt(0).performClick();
        ContestListActivity list = open(ContestListActivity.class, HomeJobsTest.next(main, ContestListActivity.class));
        RecyclerView rows = list.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_contest_list + ":0").getView().findViewById(R.id.rv_contest_list);
        waitUntil(() -> rows.getChildCount() == 1);
        TextView details = rows.getChildAt(0).findViewById(R.id.btn_contest);
        // A closed contest's button reads as view details instead of join.
        assertEquals("查看详情", details.getText().toString());
        details.performClick();
        WorksRankingActivity ranking = open(WorksRankingActivity.class, HomeJobsTest.next(list, WorksRankingActivity.class));
        RecyclerView works = ranking.findViewById(R.id.rv_works_ranking);
        waitUntil(() -> works.getAdapter().getItemCount() == 2);
        // The top-voted work is at index 0 of the ranking.
        assertEquals("水墨旗袍", ((WorksRankingAdapter) works.getAdapter()).getTitle(0));
    }

    /** Opens the description editor from the view, writes the text, saves, and hands the editor's answer back to the screen. */
    static void describe(Activity screen, int opener, String text) {
        click(screen, opener);
        Intent edit = started(screen);
        MixtureEditionActivity editor = open(MixtureEditionActivity.class, edit);
        // Lets the editor load before its fields are searched.
        settle();
        ArrayList<View> fields = new ArrayList<>();
        // Gathers the focusable views inside et_new_content; the first is the text box that is
        // filled in.
        editor.findViewById(R.id.et_new_content).addFocusables(fields, View.FOCUS_DOWN);
        ((EditText) fields.get(0)).setText(text);
        click(editor, R.id.btn_sure);
        // Starting another activity does not bring its result back to the caller here, so the
        // editor's result code and intent are passed to the screen by hand against the intent that
        // opened the editor.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    // job 49: an unverified buyer is asked for the student form, which checks its fields, then sends the verification
    @Test
    public void verifyStudent() {
        login(BUYER);
        ContestListActivity list = open(ContestListActivity.class, null);
        patternContests(list).getChildAt(0).findViewById(R.id.btn_contest).performClick();
        waitUntil(() -> "请先进行学生认证！".equals(toast()));
        View form = popup();
        // Sending the empty form is refused first, with the tip asking for the name.
        form.findViewById(R.id.btn_verifie_postbox).performClick();
        assertEquals("请输入您的姓名", toast());
        ((TextView) form.findViewById(R.id.et_mjs_name)).setText("王小布");
        ((TextView) form.findViewById(R.id.et_mjs_academy)).setText("纺织学院");
        ((TextView) form.findViewById(R.id.et_mjs_phone)).setText(BUYER);
        ((TextView) form.findViewById(R.id.et_mjs_postbox)).setText("wang@example.com");
        form.findViewById(R.id.btn_verifie_postbox).performClick();
        waitUntil(() -> "已发送邮件至该邮箱，请前往查收".equals(toast()));
        // After the mail is sent, the same button in a fresh contest list starts the issue screen
        // instead of asking for verification.
        patternContests(open(ContestListActivity.class, null)).getChildAt(0).findViewById(R.id.btn_contest).performClick();
        settle();
        assertEquals(IssueWorksActivity.class.getName(), started(list).getComponent().getClassName());
    }

    // job 49: an unverified user voting from the ranking fills in the student form, whose phone reaches the server with the rest
    @Test
    public void verifyStudentFromRanking() {
        // SELLER is not verified as a student, so voting shows the form too.
        login(SELLER);
        WorksRankingActivity ranking = open(WorksRankingActivity.class, new Intent().putExtra("rankingId", "1"));
        RecyclerView works = ranking.findViewById(R.id.rv_works_ranking);
        waitUntil(() -> works.getChildCount() > 0);
        works.getChildAt(0).findViewById(R.id.iv_works_like).performClick();
        waitUntil(() -> "请先进行学生认证！".equals(toast()));
        View form = popup();
        ((TextView) form.findViewById(R.id.et_mjs_name)).setText("陈花样");
        ((TextView) form.findViewById(R.id.et_mjs_academy)).setText("设计学院");
        ((TextView) form.findViewById(R.id.et_mjs_phone)).setText(SELLER);
        ((TextView) form.findViewById(R.id.et_mjs_postbox)).setText("chen@example.com");
        form.findViewById(R.id.btn_verifie_postbox).performClick();
        waitUntil(() -> "已发送邮件至该邮箱，请前往查收".equals(toast()));
    }

    // job 49: a student's votes raise a work's count, and the third vote of the day is refused with the server's reason
    @Test
    public void voteWorks() {
        login(STUDENT);
        WorksRankingActivity ranking = open(WorksRankingActivity.class, new Intent().putExtra("rankingId", "1"));
        RecyclerView works = ranking.findViewById(R.id.rv_works_ranking);
        waitUntil(() -> works.getChildCount() > 0);
        TextView likes = works.getChildAt(0).findViewById(R.id.tv_like_num);
        String before = likes.getText().toString();
        // Three votes in a row on the first work, each confirmed in its dialog.
        for (int vote = 1; vote <= 3; vote++) {
            // Remembers the last dialog before the tap, so the wait can tell when the vote's own
            // confirm dialog has appeared.
            Dialog shown = ShadowDialog.getLatestDialog();
            works.getChildAt(0).findViewById(R.id.iv_works_like).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != shown);
            press("确定");
            settle();
        }
        // The third vote is refused with the server's limit of two votes per day.
        assertEquals("每人每日只能投票2次", toast());
        // Only the first two votes count, so the shown number rises by exactly 2.
        assertEquals(String.valueOf(Integer.parseInt(before) + 2), likes.getText().toString());
    }
}
