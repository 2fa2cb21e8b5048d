/*
 * Walks the pattern-proofing purchase through the app's screens. proofing() logs the buyer in and
 * goes from product 8's page to the proofing screen, and two of the tests start from there. Each
 * screen is opened from the intent the previous one launched, so the click order follows the
 * user's path. The long order test then checks the same order three ways: the buyer's order data
 * fetched through ApiRequest, the buyer's order list, and the seller's order detail. The
 * comma-locale test changes the JVM default locale and puts it back in a finally block.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static elvotra.fyh88.com.jobs.Screens.*;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Locale;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.ui.DesignProofingActivity;
import elvotra.fyh88.com.ui.DesignProofingOrderActivity;
import elvotra.fyh88.com.ui.DyeingActivity;
import elvotra.fyh88.com.ui.MyOrderActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerSellActivity;
import elvotra.fyh88.com.ui.SelectBottomActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;

public class DesignProofingJobsTest extends JobTest {

    /** The design-proofing screen as the 花型打样 button of the seed flower pattern's product page (item 8 of shop 2) opens it. */
    private static DesignProofingActivity proofing() {
        login(BUYER);
        ShoppingDetailActivity page = open(ShoppingDetailActivity.class, new Intent().putExtra("nextId", "8"));
        // The button is only clicked once its label reads 花型打样, which means the product data has
        // arrived and the button is in proofing mode; clicking earlier could act on a different
        // label.
        waitUntil(() -> "花型打样".contentEquals(((TextView) page.findViewById(R.id.btn_add_to_cart)).getText()));
        click(page, R.id.btn_add_to_cart);
        // Confirms the popup that opens from the button; only after this does the page launch the
        // proofing intent read on the next line.
        popup().findViewById(R.id.btn_pop_sure).performClick();
        Intent proofing = started(page);
        // Exact match, including the two spaces between the status and the type parts, so any
        // change to the label format fails here.
        assertEquals("状态：买断  类型：JPG", proofing.getStringExtra("selectDetail"));
        return open(DesignProofingActivity.class, proofing);
    }

    // job 35: base cloth and dyeing picked for a pattern, raised to the dyeing minimum, ordered with a remark; the order waits unpaid, the remark its memo; the buyer's 花型订单 row lists the pattern free with its dyeing and its detail opens; the pattern's seller finds it under 花型订单 and its detail shows the remark
    @Test
    public void orderDesignProofing() throws Exception {
        DesignProofingActivity proofing = proofing();
        // Lets the freshly opened screen finish its pending work before the first click.
        settle();
        click(proofing, R.id.rl_select_bottom);
        // The cloth picker is opened from the intent the proofing screen launched, so it receives
        // whatever extras that screen passed.
        SelectBottomActivity bottoms = open(SelectBottomActivity.class, started(proofing));
        row(bottoms.findViewById(R.id.rv_select_bottom), R.id.tv_select_bottom_title, "全棉坯布 40支")
                .findViewById(R.id.btn_select_bottom_sure).performClick();
        // The assertion that follows shows that the cloth picked in the other screen has reached
        // the proofing screen.
        answer(proofing, bottoms);
        assertEquals("全棉坯布 40支", ((TextView) proofing.findViewById(R.id.tv_bottom_title)).getText().toString());
        click(proofing, R.id.rl_select_dyeing);
        DyeingActivity dyeings = open(DyeingActivity.class, started(proofing));
        // The row is found by its visible name and its radio button is clicked; the add-new button
        // below then closes the choice, and answer returns it to the proofing screen.
        row(dyeings.findViewById(R.id.smrv_dyeing), R.id.tv_dyeing_name, "活性印染").findViewById(R.id.rb_select_dyeing).performClick();
        click(dyeings, R.id.btn_item_add_new_dyeing);
        answer(proofing, dyeings);
        click(proofing, R.id.btn_buy);
        press("确定");
        Intent order = startedSoon(proofing);
        // bottomNum is passed as a string, so the order screen receives "100", not a number.
        assertEquals("100", order.getStringExtra("bottomNum"));

        DesignProofingOrderActivity confirm = open(DesignProofingOrderActivity.class, order);
        // The remark and the commit wait until the address name is filled, so the order is not
        // submitted before the confirm screen has loaded its address.
        waitUntil(() -> ((TextView) confirm.findViewById(R.id.tv_address_name)).length() > 0);
        settle();
        type(confirm, R.id.et_remark, "先寄A4小样确认色牢度，再排大货");
        click(confirm, R.id.btn_commit_order);
        // The popup after committing is waited for, not assumed, because it appears only once the
        // commit has finished; closing it with the X is what launches the unpaid-order list.
        waitUntil(() -> popup().findViewById(R.id.new_iv_back_x) != null);
        popup().findViewById(R.id.new_iv_back_x).performClick();
        Intent unpaid = startedSoon(confirm);
        assertEquals(MyOrderActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals("flower", unpaid.getStringExtra("tag"));
        // Reads the first page of the buyer's pattern orders straight from the API, synchronously,
        // as a raw data string, so the remark can be checked as stored independently of any
        // screen.
        String orders = ApiRequest.getApiElvoTra(app()).getBuyerFlowerOrders("1", "0", "").execute().body().data;
        // The body is passed as the failure message, so a miss prints what the server returned.
        // The memo is matched as a JSON fragment, which also checks its field name.
        assertTrue(orders, orders.contains("原创花型 牡丹") && orders.contains("全棉坯布 40支") && orders.contains("\"userOrderMemo\":\"先寄A4小样确认色牢度，再排大货\""));
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent().putExtra("tag", "flower"));
        ExpandableListView bought = page(mine, MyOrderActivity.ORDERALL).findViewById(R.id.elv_order_manager);
        waitUntil(() -> bought.getCount() > 0);
        // scrollTo yields the view holding the text; its parent is the whole row, used below for
        // the price and the head that opens the detail.
        View pattern = (View) scrollTo(bought, "原创花型 牡丹").getParent();
        assertEquals("免费", text(pattern, R.id.tv_new_price));
        assertTrue(scrollTo(bought, "活性印染") != null);
        pattern.findViewById(R.id.rl_head).performClick();
        ExpandableListView lines = open(NewOrderDetailActivity.class, last(mine)).findViewById(R.id.elv_new_order_detail);
        // The detail lines load after opening, so the dyeing row is waited for rather than
        // asserted at once.
        waitUntil(() -> scrollTo(lines, "活性印染") != null);

        // Switches to the pattern's seller in the same test, so the seller sees the order the
        // buyer has just placed.
        login(SELLER);
        OrderManagerSellActivity sell = open(OrderManagerSellActivity.class, null);
        // Switches the seller's order screen to pattern orders before its ORDERALLSELL page is
        // read.
        click(sell, R.id.btn_flower_order);
        ExpandableListView flowers = page(sell, OrderManagerSellActivity.ORDERALLSELL).findViewById(R.id.elv_order_manager);
        waitUntil(() -> flowers.getCount() > 0);
        assertTrue(scrollTo(flowers, "全棉坯布 40支") != null);
        ((View) scrollTo(flowers, "原创花型 牡丹").getParent()).findViewById(R.id.rl_head).performClick();
        OrderManagerDetailActivity detail = open(OrderManagerDetailActivity.class, last(sell));
        // The memo is shown with the label 买家留言： and a space in front of the buyer's text.
        assertEquals("买家留言： 先寄A4小样确认色牢度，再排大货", text(detail, R.id.tv_order_memo));
    }

    // job 35: the seller adds a processing method for proofing orders and deletes it again, while the product being edited uses method 12
    @Test
    public void deleteMethodNotInUse() {
        login(SELLER);
        // Opens the method list in edit mode with 12/数码印花 as the current selection. The method
        // added below is not 12, so its deletion must not be refused.
        DyeingActivity methods = open(DyeingActivity.class, new Intent().putExtra("type", "edit").putExtra("dyeingId", "12").putExtra("dyeingName", "数码印花"));
        SwipeMenuRecyclerView rows = methods.findViewById(R.id.smrv_dyeing);
        // Fails early if the existing 活性印染 row is missing, before anything is added.
        row(rows, R.id.tv_dyeing_name, "活性印染");
        click(methods, R.id.tv_sure_dyeing);
        // The add form is a popup; its five fields are filled directly before it is confirmed.
        View add = popup();
        ((TextView) add.findViewById(R.id.et_add_dyeing_name)).setText("扎染");
        ((TextView) add.findViewById(R.id.et_add_dyeing_price)).setText("5.00");
        ((TextView) add.findViewById(R.id.et_add_dyeing_limit)).setText("50");
        ((TextView) add.findViewById(R.id.et_add_dyeing_unit)).setText("米");
        ((TextView) add.findViewById(R.id.et_add_dyeing_time)).setText("10");
        add.findViewById(R.id.btn_sure_add_dyeing).performClick();
        ArrayList<View> delete = new ArrayList<>();
        // The delete control in the new row is found by its text 删除, not by id; findViewsWithText
        // fills the list and the first match is clicked.
        row(rows, R.id.tv_dyeing_name, "扎染").findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        // Only rules out the refusal toast for a selected method; the next step still has to
        // confirm the deletion.
        assertFalse("您已选择该工艺，无法删除!".equals(toast()));
        press("确定");
        // A count of 1 means the list holds only 活性印染 again, so 扎染 was removed and nothing else
        // changed.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("活性印染", shown(rows, 0, R.id.tv_dyeing_name));
    }

    // job 35: on a phone whose language writes decimals with a comma the order screen still opens and shows the total
    @Test
    public void orderTotalShownInCommaLocale() {
        Locale locale = Locale.getDefault();
        // GERMANY writes decimals with a comma, so a locale-dependent format would print 1500,00
        // where the assertion expects a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            login(BUYER);
            // The screen is opened with the intent extras directly, skipping the proofing path.
            // All prices and counts are strings, as the proofing screen sends them.
            DesignProofingOrderActivity confirm = open(DesignProofingOrderActivity.class, new Intent().putExtra("flowerId", "8")
                    .putExtra("bottomId", "5").putExtra("bottomPrice", "12.00").putExtra("bottomNum", "100")
                    .putExtra("dyeingId", "1").putExtra("dyeingPrice", "3.00"));
            settle();
            // 1500.00 matches 100 × (12.00 + 3.00): the cloth price plus the dyeing price, times
            // the quantity.
            assertEquals("合计:¥1500.00", ((TextView) confirm.findViewById(R.id.tv_order_all_msg)).getText().toString());
        } finally {
            // Restores the saved locale even when the assertion fails, so later tests in the same
            // JVM do not run under GERMANY.
            Locale.setDefault(locale);
        }
    }

    // job 35: the dyeing can't be picked, nor the order placed, before the base cloth
    @Test
    public void proofingNeedsBaseClothFirst() {
        DesignProofingActivity proofing = proofing();
        settle();
        click(proofing, R.id.rl_select_dyeing);
        // The dyeing row and the buy button have their own toasts, 请先选择底布! and 请选择底布!, and each is
        // asserted exactly.
        assertEquals("请先选择底布!", toast());
        click(proofing, R.id.btn_buy);
        assertEquals("请选择底布!", toast());
    }
}
