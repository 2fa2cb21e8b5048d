/*
 * Drives the buyer's order screens in the running app and checks both what they show and what the
 * server then reports. The orders helper opens MyOrderActivity on one tab, finds that tab's
 * fragment and waits for its list to fill. Each test logs in as the buyer, taps rows, confirms
 * dialogs with press and waits for the tip that follows. Stored state is read back through ask,
 * whose JSON text is matched for status values. In the all tab, order 3 takes rows 0 and 1, order
 * 2 rows 2 and 3, and order 1 rows 4 and 5.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.MyOrderActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;

public class BuyerOrderJobsTest extends BuyerJobTest {

    /**
     * Opens the orders screen on the given tab and returns its list once it has loaded. The tab's
     * fragment is looked up by a tag equal to the type string, so the type doubles as the fragment
     * tag.
     */
    private static ExpandableListView orders(String type) {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", type));
        ExpandableListView list = screen.getSupportFragmentManager().findFragmentByTag(type).getView().findViewById(R.id.elv_order_manager);
        // Waits for the adapter to be set as well as filled. This suits only tabs that start with
        // at least one order, because an empty tab would never meet the condition.
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    // Job 17: all orders list newest first with their state; confirming receipt of the sent order stores it as received.
    @Test
    public void ordersListAndReceiptIsConfirmed() {
        login(BUYER);
        ExpandableListView list = orders(MyOrderActivity.ORDERALL);
        // Three orders in all, newest first. Row 0 is the sent order 3, which waits for receipt,
        // and row 2 is the unpaid order 2.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("待收货", text(row(list, 0), R.id.tv_order_state));
        assertEquals("待支付", text(row(list, 2), R.id.tv_order_state));
        assertEquals("确认收货", text(row(list, 1), R.id.btn_order_manager_red));
        // Order 1, the oldest, shows no red action button.
        assertTrue(!row(list, 5).findViewById(R.id.btn_order_manager_red).isShown());
        row(list, 1).findViewById(R.id.btn_order_manager_red).performClick();
        press("确定");
        // The success tip arrives after the server answers, so the test waits for it instead of
        // asserting it at once.
        waitUntil(() -> "收货成功".equals(toast()));
        // Status 3 in the stored detail is the received state this job expects for order 3.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=3").contains("\"status\":3"));
    }

    // Job 17: the sent order's logistics show each step with its date and time; once received, the receipt comes first.
    @Test
    public void logisticsShowTheirTimes() {
        login(BUYER);
        ExpandableListView list = orders(MyOrderActivity.ORDERALL);
        // The gray button of the sent order launches the logistics screen. The intent it started
        // is then opened as a real activity.
        row(list, 1).findViewById(R.id.btn_order_manager_gray).performClick();
        LogisticsDetailActivity logistics = open(LogisticsDetailActivity.class, started((MyOrderActivity) list.getContext()));
        RecyclerView steps = logistics.findViewById(R.id.rv_logistics_list);
        // Before receipt there is exactly one step, the seller's shipment.
        waitUntil(() -> steps.getAdapter().getItemCount() == 1);
        // The shipment time is held in seconds, so it is scaled by 1000 to milliseconds. It is
        // then formatted in the default time zone with the pattern the step text carries, so the
        // expected string follows whatever zone the tests run in.
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717977600 * 1000L));
        assertEquals("卖家已发货\n" + sent, shown(steps, 0, R.id.tv_context));
        row(list, 1).findViewById(R.id.btn_order_manager_red).performClick();
        press("确定");
        waitUntil(() -> "收货成功".equals(toast()));
        // After receipt the logistics screen is opened afresh for order 3, so its steps are loaded
        // again.
        LogisticsDetailActivity received = open(LogisticsDetailActivity.class, new Intent().putExtra("orderId", "3"));
        RecyclerView both = received.findViewById(R.id.rv_logistics_list);
        waitUntil(() -> both.getAdapter().getItemCount() == 2);
        // The receipt time comes from when the confirm ran, so only its shape is checked. Steps
        // run newest first, so the receipt sits above the shipment.
        assertTrue(shown(both, 0, R.id.tv_context).matches("已签收\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("卖家已发货\n" + sent, shown(both, 1, R.id.tv_context));
    }

    // Job 17: the unpaid tab lists only the unpaid order; cancelling closes it and takes it off the tab.
    @Test
    public void unpaidOrderIsCancelled() {
        login(BUYER);
        ExpandableListView list = orders(MyOrderActivity.ORDERPAYMENT);
        // The unpaid tab holds only order 2.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        row(list, 1).findViewById(R.id.btn_order_manager_gray).performClick();
        press("确定");
        // Cancelling takes the order off this tab, so the same list drops to zero groups.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        // Status 4 marks the cancelled, closed order.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=2").contains("\"status\":4"));
    }

    // Job 17: a closed order is deleted from the list after confirming.
    @Test
    public void closedOrderIsDeleted() {
        login(BUYER);
        // Closes order 2 on the server before the list loads, so its button row offers deletion.
        ask("cancelOrder", "userOrderId=2");
        ExpandableListView list = orders(MyOrderActivity.ORDERALL);
        assertEquals("删除订单", text(row(list, 3), R.id.btn_order_manager_red));
        row(list, 3).findViewById(R.id.btn_order_manager_red).performClick();
        press("确定");
        // Deleting takes the list from three orders to two.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // The order's number is also gone from the server's first page of orders.
        assertTrue(!ask("getUserOrders", "page=1").contains("FYH2-2"));
    }

    // Job 17: a tapped order opens its detail; the evaluate tab only tips.
    @Test
    public void orderOpensItsDetail() {
        login(BUYER);
        ExpandableListView list = orders(MyOrderActivity.ORDERALL);
        // Tapping the head of row 5 opens order 1, as the intent's extra then shows.
        row(list, 5).findViewById(R.id.rl_head).performClick();
        Intent detail = started((MyOrderActivity) list.getContext());
        assertEquals(NewOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("userOrderId"));
        assertEquals("buyer", detail.getStringExtra("from"));
        ((TabLayout) ((MyOrderActivity) list.getContext()).findViewById(R.id.tbl_order_list)).getTabAt(4).select();
        assertEquals("您目前暂无可评价订单！", toast());
    }

    // Job 17: the detail shows the goods total with freight as money, with two decimals.
    @Test
    public void detailShowsTheTotalAsMoney() {
        login(BUYER);
        NewOrderDetailActivity detail = open(NewOrderDetailActivity.class,
                new Intent().putExtra("userOrderId", "1").putExtra("from", "buyer").putExtra("type", "normal"));
        View page = detail.getWindow().getDecorView();
        // The detail fills its fields after it opens, so the price is awaited before it is
        // compared.
        waitUntil(() -> text(page, R.id.tv_order_shopping_price).length() > 0);
        assertEquals("¥380.00", text(page, R.id.tv_order_shopping_price));
    }

    // Job 17: receipt can't be confirmed while a refund of the order is asked.
    @Test
    public void receiptWaitsForTheRefund() {
        login(BUYER);
        // Asks for a refund of 10 on item order 3 before the list loads, so order 3's row shows
        // the refund in progress.
        ask("createRefund", "itemOrderId=3&refundAmount=10&reason=质量问题&memo=");
        ExpandableListView list = orders(MyOrderActivity.ORDERALL);
        assertEquals("退款中", text(row(list, 1), R.id.tv_refund_state));
        row(list, 1).findViewById(R.id.btn_order_manager_red).performClick();
        // The refusal is checked right after the tap, with no dialog pressed.
        assertEquals("该商品正在退款中，暂不能确认收货", toast());
    }
}
