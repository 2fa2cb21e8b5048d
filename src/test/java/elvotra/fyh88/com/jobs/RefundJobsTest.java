/*
 * Walks a refund through both sides of an order. The buyer asks for it from the order detail, the
 * seller adopts or refuses it from the refund tab of the order manager, and the buyer reads the
 * seller's reply. refundForm and sellerRefunds put the app into the state each test needs.
 * sellerRefunds creates the refund through ask rather than the form, so the seller tests do not go
 * through the form. Logging in switches accounts between steps, and each list is awaited until its
 * adapter has groups before any row is touched.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.ui.BuyerRufundDetailActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerSellActivity;
import elvotra.fyh88.com.ui.RefundBuyerActivity;
import elvotra.fyh88.com.ui.RefundSellerActivity;

public class RefundJobsTest extends BuyerJobTest {

    /**
     * The third row of order 1's detail holds the goods' refund button. After the confirm dialog,
     * the form is opened from the Intent the detail started.
     */
    private static RefundSellerActivity refundForm() {
        login(BUYER);
        NewOrderDetailActivity detail = open(NewOrderDetailActivity.class, new Intent()
                .putExtra("userOrderId", "1").putExtra("from", "buyer").putExtra("type", "normal"));
        ExpandableListView list = detail.findViewById(R.id.elv_new_order_detail);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        TextView button = row(list, 2).findViewById(R.id.btn_order_manager_red);
        assertEquals("申请退款", button.getText().toString());
        button.performClick();
        press("确定");
        return open(RefundSellerActivity.class, started(detail));
    }

    private static ExpandableListView sellerRefunds() {
        login(BUYER);
        // A refund of 370.00 on item order 1 is created through the API, so the seller's refund
        // tab has a group to act on.
        ask("createRefund", "itemOrderId=1&refundAmount=370.00&reason=质量问题&memo=有色差");
        login(SELLER);
        OrderManagerSellActivity screen = open(OrderManagerSellActivity.class, new Intent().putExtra("type", OrderManagerSellActivity.ORDERREFUNDSELL));
        // The refund tab is the fragment under the ORDERREFUNDSELL tag, the same value passed as
        // the type extra to select it.
        ExpandableListView list = screen.getSupportFragmentManager().findFragmentByTag(OrderManagerSellActivity.ORDERREFUNDSELL)
                .getView().findViewById(R.id.elv_order_manager);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    // Job 19: the buyer picks a reason and asks a refund from the order detail; the refund list shows it.
    @Test
    public void buyerAsksRefund() {
        RefundSellerActivity form = refundForm();
        click(form, R.id.btn_select_refund);
        // The second reason in the popup is 质量问题, which then shows on the reason button.
        row(popup().findViewById(R.id.rv_refund_reason), 1).performClick();
        assertEquals("质量问题", ((TextView) form.findViewById(R.id.btn_select_refund)).getText().toString());
        type(form, R.id.et_refund_memo, "有色差");
        click(form, R.id.btn_refund_sure);
        waitUntil(() -> "您的退款请求已提交".equals(toast()));
        // The form sets REFUND_RESULT_CODE as its result for the screen that opened it.
        assertEquals(StateCodeConfig.REFUND_RESULT_CODE, shadowOf(form).getResultCode());
        RefundBuyerActivity refunds = open(RefundBuyerActivity.class, null);
        RecyclerView list = refunds.findViewById(R.id.rv_all_order);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // No amount was typed, yet the listed refund is ¥370.00, the amount of the goods line.
        assertEquals("¥370.00", ((TextView) row(list, 0).findViewById(R.id.tv_order_price)).getText().toString());
    }

    // Job 19: the form refuses a refund without a reason or with too long a description.
    @Test
    public void refundFormChecksItsInput() {
        RefundSellerActivity form = refundForm();
        click(form, R.id.btn_refund_sure);
        assertEquals("请选择申请原因!", toast());
        click(form, R.id.btn_select_refund);
        row(popup().findViewById(R.id.rv_refund_reason), 0).performClick();
        // Builds 151 copies of one character: a new char array holds only '\0', and each one is
        // replaced. The form refuses a description of this length.
        type(form, R.id.et_refund_memo, new String(new char[151]).replace('\0', '长'));
        click(form, R.id.btn_refund_sure);
        assertEquals("您输入的退款说明过多", toast());
    }

    // Job 19: the seller adopts the asked refund; the order is refunded.
    @Test
    public void sellerAdoptsRefund() {
        ExpandableListView list = sellerRefunds();
        // Row 0 is the order's header row, which holds the order number in the test below. Row 1
        // carries the adopt and refuse buttons.
        View line = row(list, 1);
        assertEquals("同意退款", ((TextView) line.findViewById(R.id.btn_order_manager_red)).getText().toString());
        line.findViewById(R.id.btn_order_manager_red).performClick();
        press("确定");
        waitUntil(() -> "您已接受该退款".equals(toast()));
        // The seller's refund list is read back through the API, and the adopted refund must carry
        // the asked amount.
        assertTrue(ask("getSellRefund", "page=1&type=1").contains("\"refundAmount\":\"370.00\""));
    }

    // Job 19: an order whose first goods were refunded and the rest sent opens for the seller, awaiting receipt.
    @Test
    public void sentOrderWithRefundedFirstGoodsOpens() {
        login(BUYER);
        // Adds item 4, so the order checked out from cart items 1 and 2 has two goods lines: item
        // orders 4 and 5.
        ask("addCartItem", "itemId=4&quantity=5");
        ask("submitOrderFromCart", "checkoutCartItemIdString=1,2&addressId=1");
        ask("paymentBalance", "userOrderId=4&payPassword=" + PASSWORD);
        ask("createRefund", "itemOrderId=4&reason=质量问题&memo=");
        login(SELLER);
        // The seller adopts the refund on item order 4 and ships only item order 5. This leaves
        // one refunded and one sent line in the same order.
        ask("adoptRefund", "itemOrderId=4");
        ask("updateLogistics", "itemOrderIds=5&logisticsNumber=SF1234567890&corporationCode=SF&corporationName=顺丰速运");
        OrderManagerSellActivity screen = open(OrderManagerSellActivity.class, null);
        ExpandableListView list = screen.getSupportFragmentManager().findFragmentByTag(OrderManagerSellActivity.ORDERALLSELL)
                .getView().findViewById(R.id.elv_order_manager);
        waitUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        // The header row names order 4. Opening row 1 must start the seller's detail screen even
        // though its first line was refunded.
        assertEquals("订单号:FYH4-2", text(row(list, 0), R.id.tv_order_number));
        row(list, 1).performClick();
        OrderManagerDetailActivity detail = open(OrderManagerDetailActivity.class, started(screen));
        // The order state reads 等待收货, following the shipped line.
        assertEquals("等待收货", text(detail.getWindow().getDecorView(), R.id.tv_order_state));
    }

    // Job 19: refusing needs a reason, which the buyer then sees as the seller's reply.
    @Test
    public void sellerRefusesWithReason() {
        ExpandableListView list = sellerRefunds();
        // The gray button on the goods row refuses the refund. Its popup rejects an empty reason
        // before it accepts one.
        row(list, 1).findViewById(R.id.btn_order_manager_gray).performClick();
        View pop = popup();
        pop.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入拒绝原因", toast());
        ((TextView) pop.findViewById(R.id.et_detail)).setText("已剪裁不退");
        pop.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> "您已拒绝该退款".equals(toast()));
        // The buyer logs back in, and the refund list holds the one refund that sellerRefunds
        // created.
        login(BUYER);
        RefundBuyerActivity refunds = open(RefundBuyerActivity.class, null);
        RecyclerView rows = refunds.findViewById(R.id.rv_all_order);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.btn_pay_order).performClick();
        BuyerRufundDetailActivity detail = open(BuyerRufundDetailActivity.class, started(refunds));
        // The reply is shown prefixed with 拒绝原因: before the seller's text.
        assertEquals("拒绝原因:已剪裁不退", text(detail.findViewById(android.R.id.content), R.id.tv_sellerReply));
    }
}
