/*
 * Drives the buyer and seller procurement screens end to end against a backend started before each
 * test by freshStore. Buyers publish needs, sort and filter the need list, and accept quotes, and
 * sellers quote on a need. Each test logs in, opens a screen, acts on its views, then opens the
 * intent that screen launched as the next screen, waiting on list loads and toasts before
 * asserting. Most tests act on the seeded need titled "求购全棉府绸 1000米". The quoteForm helper opens
 * that need's detail screen and its quote popup for both the seller test and the buyer test.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AcceptQuoteActivity;
import elvotra.fyh88.com.ui.IssueActivity;
import elvotra.fyh88.com.ui.MyCartActivity;
import elvotra.fyh88.com.ui.MyQuoteActivity;
import elvotra.fyh88.com.ui.ProcurementActivity;
import elvotra.fyh88.com.ui.QuoteActivity;

public class ProcurementJobsTest extends JobTest {

    /**
     * Runs before every test. The tests below expect the seeded need and its quote as the backend
     * first holds them, for example the seeded need at row 0 before any sort.
     */
    @Before
    public void freshStore() {
        startBackend();
    }

    // job 31: the buyer publishes a need with a photo; the list shows it last, and first once sorted newest first
    @Test
    public void buyerPublishesNeed() throws Exception {
        login(BUYER);
        ProcurementActivity list = open(ProcurementActivity.class, null);
        // The seeded need must already be listed, so the later row-0 check compares against a
        // known starting list.
        row(list.findViewById(R.id.rv_procurement), R.id.tv_producement_shop_name, "求购全棉府绸 1000米");
        click(list, R.id.iv_appbar_more);
        Intent next = started(list);
        assertEquals(IssueActivity.class.getName(), next.getComponent().getClassName());

        // The photo is queued before the issue screen opens, so the picker started from the upload
        // tile has an image to hand back.
        photoToPick();
        IssueActivity issue = open(IssueActivity.class, next);
        // The upload tile is child 0 of rv_issue only after layout; RecyclerView has no child
        // views for rows that are not laid out yet.
        settle();
        pickPhoto(((RecyclerView) issue.findViewById(R.id.rv_issue)).getChildAt(0).findViewById(R.id.iv_upload_photo));
        click(issue, R.id.btn_classify);
        // The category picker and the unit picker both show rv_procurement_item in a popup that
        // fills after it opens, so each waits for a row before tapping the first one.
        RecyclerView kinds = popup().findViewById(R.id.rv_procurement_item);
        waitUntil(() -> kinds.getChildCount() > 0);
        kinds.getChildAt(0).performClick();
        click(issue, R.id.btn_issue_number);
        RecyclerView units = popup().findViewById(R.id.rv_procurement_item);
        waitUntil(() -> units.getChildCount() > 0);
        units.getChildAt(0).performClick();
        type(issue, R.id.et_issue_title, "求购涤纶里布");
        type(issue, R.id.et_issue_number, "500");
        type(issue, R.id.et_issue_phone, BUYER);
        type(issue, R.id.et_issue_day, "10");
        click(issue, R.id.btn_issue);
        // The issue screen finishing is the sign that publishing succeeded, so the toast is read
        // only after that.
        waitUntil(issue::isFinishing);
        assertEquals("发布成功，您可以在我的-我的采购中查看", toast());

        ProcurementActivity again = open(ProcurementActivity.class, null);
        RecyclerView needs = again.findViewById(R.id.rv_procurement);
        row(needs, R.id.tv_producement_shop_name, "求购涤纶里布");
        // Without a sort the new need is not row 0. The rb_time tap is what moves it to the top.
        assertEquals("求购全棉府绸 1000米", shown(needs, 0, R.id.tv_producement_shop_name));
        click(again, R.id.rb_time);
        waitUntil(() -> "求购涤纶里布".equals(shown(needs, 0, R.id.tv_producement_shop_name)));
    }

    // job 31: a need's price with two decimals still takes a digit typed before the point
    @Test
    public void needPriceTakesDigitBeforePoint() {
        login(BUYER);
        IssueActivity issue = open(IssueActivity.class, new Intent().putExtra("type", "creat"));
        EditText price = issue.findViewById(R.id.et_issue_price);
        price.setText("12.34");
        // Editable.insert runs the field's input filters, so this checks that a two-decimal limit
        // still accepts a digit added before the point: "12.34" with "1" at index 0 gives
        // "112.34".
        price.getText().insert(0, "1");
        assertEquals("112.34", price.getText().toString());
    }

    // job 31: a filter popup closed without a pick reloads the list in the order its time label shows
    @Test
    public void filterClosedWithoutPickReloadsOrder() throws Exception {
        login(BUYER);
        // A second need is published straight through the backend call with category 101, and its
        // title is URL-encoded as UTF-8 so the Chinese text survives the query string.
        BuyerJobTest.ask("uploadingPurchasing", "categoryId=101&title=" + URLEncoder.encode("求购涤纶里布", "UTF-8"));
        ProcurementActivity list = open(ProcurementActivity.class, null);
        RecyclerView needs = list.findViewById(R.id.rv_procurement);
        row(needs, R.id.tv_producement_shop_name, "求购涤纶里布");
        // Sorting by time first puts the list in a non-default order, with the new need on top,
        // before the filter is touched.
        click(list, R.id.rb_time);
        waitUntil(() -> "求购涤纶里布".equals(shown(needs, 0, R.id.tv_producement_shop_name)));
        click(list, R.id.rb_all);
        // Dismissing the latest popup window without tapping an option is the close-without-pick
        // path. The rb_time label then names the order the reload must follow, under which the
        // seeded need returns to row 0.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals("时间正序", ((TextView) list.findViewById(R.id.rb_time)).getText().toString());
        waitUntil(() -> "求购全棉府绸 1000米".equals(shown(needs, 0, R.id.tv_producement_shop_name)));
    }

    // job 31: the buyer opens a quote from "my purchasing", accepts it, and the need is then done
    @Test
    public void buyerAcceptsQuote() {
        login(BUYER);
        ProcurementActivity list = open(ProcurementActivity.class, null);
        click(list, R.id.btn_my_cart);
        MyCartActivity mine = open(MyCartActivity.class, started(list));
        RecyclerView needs = mine.findViewById(R.id.smrv_evaluate);
        row(needs, R.id.tv_my_cart_shop_name, "求购全棉府绸 1000米").findViewById(R.id.btn_accept).performClick();
        // The intent is kept so that the same need can be reopened after the quote is accepted.
        Intent chosen = started(mine);
        AcceptQuoteActivity accept = open(AcceptQuoteActivity.class, chosen);
        RecyclerView quotes = accept.findViewById(R.id.rv_accept_quote);
        waitUntil(() -> quotes.getChildCount() > 0);
        // The seeded need's first quote is shown with two decimals.
        assertEquals("17.00", shown(quotes, 0, R.id.tv_accept_price));
        quotes.getChildAt(0).findViewById(R.id.btn_accept).performClick();
        // Confirms the dialog raised by the accept tap before the success toast is awaited.
        press("确定");
        waitUntil(() -> "您已经成功接受该报价".equals(toast()));
        // The accepted quote's button text changes in place, without reloading the list.
        assertEquals("已接受", shown(quotes, 0, R.id.btn_accept));
        // Reopening with the same intent loads the need again, and its category label must then
        // end with the done status.
        AcceptQuoteActivity again = open(AcceptQuoteActivity.class, chosen);
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_accept_classify)).getText().toString().endsWith("已完成"));
    }

    // job 31: once its quote is accepted, the need in "my purchasing" shows no accept button
    @Test
    public void doneNeedHasNoAcceptButton() {
        login(BUYER);
        // Quote 1 is accepted through the backend call rather than the screens, so this test does
        // not rely on buyerAcceptsQuote.
        SellerBaseTest.backend("acceptQuote", "quotationId=1");
        MyCartActivity mine = open(MyCartActivity.class, null);
        View done = row(mine.findViewById(R.id.smrv_evaluate), R.id.tv_my_cart_shop_name, "求购全棉府绸 1000米");
        // The button must be GONE, not INVISIBLE, so it also takes no room in the row.
        assertEquals(View.GONE, done.findViewById(R.id.btn_accept).getVisibility());
    }

    /** Opens the seed need from the list and taps "quote". */
    private static QuoteActivity quoteForm(ProcurementActivity list) {
        row(list.findViewById(R.id.rv_procurement), R.id.tv_producement_shop_name, "求购全棉府绸 1000米").performClick();
        Intent detail = started(list);
        // The detail intent carries the need id as a string extra, and the seeded need has id "1".
        assertEquals("1", detail.getStringExtra("id"));
        QuoteActivity quote = open(QuoteActivity.class, detail);
        // Waits until the loaded title is shown, so the tap on btn_quote happens after the detail
        // has loaded.
        waitUntil(() -> "求购全棉府绸 1000米".contentEquals(((TextView) quote.findViewById(R.id.tv_quote_name)).getText()));
        click(quote, R.id.btn_quote);
        // The quote popup is left open, and each caller fetches it with popup().
        return quote;
    }

    // job 32: a seller quotes on a need and finds the quote under "my quotes"
    @Test
    public void sellerQuotes() {
        login(SELLER);
        ProcurementActivity list = open(ProcurementActivity.class, null);
        quoteForm(list);
        View form = popup();
        ((TextView) form.findViewById(R.id.et_quote_price)).setText("15.50");
        ((TextView) form.findViewById(R.id.et_quote_phone)).setText(SELLER);
        ((TextView) form.findViewById(R.id.et_quote_remark)).setText("现货");
        form.findViewById(R.id.btn_quote_submit).performClick();
        waitUntil(() -> "您已报价成功".equals(toast()));
        click(list, R.id.btn_my_quote);
        MyQuoteActivity mine = open(MyQuoteActivity.class, started(list));
        View quoted = row(mine.findViewById(R.id.smrv_evaluate), R.id.tv_my_cart_shop_name, "求购全棉府绸 1000米");
        // The listed price is the two-decimal amount followed by the 元/米 unit.
        assertEquals("15.50元/米", ((TextView) quoted.findViewById(R.id.tv_my_cart_price)).getText().toString());
    }

    // job 32: a quote without a valid mobile number is refused on the form; the buyer can't quote on his own need
    @Test
    public void quoteNeedsPhoneAndOtherBuyer() {
        // The buyer is logged in on purpose: the phone check is made first, and the ownership
        // refusal follows.
        login(BUYER);
        QuoteActivity quote = quoteForm(open(ProcurementActivity.class, null));
        View form = popup();
        ((TextView) form.findViewById(R.id.et_quote_price)).setText("15");
        ((TextView) form.findViewById(R.id.et_quote_phone)).setText("1380000");
        // A seven-digit number fails the mobile-number check on the form and shows the app's
        // phone_num_error string. The same form view is reused afterwards.
        form.findViewById(R.id.btn_quote_submit).performClick();
        assertEquals(quote.getString(R.string.phone_num_error), toast());
        ((TextView) form.findViewById(R.id.et_quote_phone)).setText(BUYER);
        form.findViewById(R.id.btn_quote_submit).performClick();
        // With a valid number the form check passes. The refusal to quote on one's own need is
        // awaited rather than read at once.
        waitUntil(() -> "不能给自己的采购报价".equals(toast()));
    }
}
