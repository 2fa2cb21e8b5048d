/*
 * Drives the buyer's older order screens: the all-orders and unpaid-order fragments, the order
 * detail, the checkout, and the contract upload and history screens. The two private helpers chain
 * together: orders hosts a fragment in a bare FragmentActivity and waits for its list to reach an
 * expected size, then detail clicks one row of that list and opens the OrderDetailActivity the
 * click starts. Each test logs in as BUYER, acts on the screens, and checks the outcome on screen
 * and through ask queries on getBuyerOrderDetail or getBuyerItemOrders.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.fragment.OrderAllFragment;
import elvotra.fyh88.com.fragment.OrderPaymentFragment;
import elvotra.fyh88.com.ui.CheckCompactActivity;
import elvotra.fyh88.com.ui.OrderDetailActivity;
import elvotra.fyh88.com.ui.SureOrderActivity;
import elvotra.fyh88.com.ui.UploadCompactActivity;

/**
 * login, BUYER, checkoutFromCart and the view and wait helpers used below come from BuyerJobTest,
 * since none of them is declared or statically imported here.
 */
public class OlderOrderJobsTest extends BuyerJobTest {

    /**
     * Adds the fragment under android.R.id.content of a freshly set-up FragmentActivity; commitNow
     * rather than commit is what makes page.getView() non-null on the very next line.
     */
    private static RecyclerView orders(Fragment page, int count) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_all_order);
        // Waiting for the exact count keeps callers from indexing rows before the list is filled;
        // a count of 3 is what lets detail(list, 2) reach the third order.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Clicks the rl_order_list area of the row rather than the row itself, then opens the activity
     * the host started.
     */
    private static OrderDetailActivity detail(RecyclerView list, int index) {
        row(list, index).findViewById(R.id.rl_order_list).performClick();
        // The cast holds because every list here comes from orders, whose host is a
        // FragmentActivity.
        return open(OrderDetailActivity.class, started((FragmentActivity) list.getContext()));
    }

    // Job 54: the older order list shows each order's state; the sent order's detail confirms receipt.
    @Test
    public void olderListAndDetailConfirmReceipt() {
        login(BUYER);
        // Row 0 is the shipped order whose detail is used below; row 2 is the bulk-goods order the
        // contract tests open.
        RecyclerView list = orders(new OrderAllFragment(), 3);
        assertEquals("卖家已发货", text(row(list, 0), R.id.tv_order_state));
        assertEquals("等待付款", text(row(list, 1), R.id.tv_order_state));
        OrderDetailActivity detail = detail(list, 0);
        assertEquals("确认收货", text(detail.getWindow().getDecorView(), R.id.btn_order_manager_red));
        click(detail, R.id.btn_order_manager_red);
        // Confirms the dialog the red button raises; without it no receipt request is sent and no
        // toast appears.
        press("确定");
        waitUntil(() -> "收货成功".equals(toast()));
        assertTrue(detail.isFinishing());
        // Status 3 for order 3 shows the server recorded the receipt, so the test fails if only
        // the toast appeared.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=3").contains("\"status\":3"));
    }

    // Job 54: the older unpaid page lists the unpaid order; its detail cancels it.
    @Test
    public void olderDetailCancelsUnpaidOrder() {
        login(BUYER);
        // The unpaid fragment must hold exactly one order; its detail's gray button cancels it,
        // after which order 2 must report status 4.
        OrderDetailActivity detail = detail(orders(new OrderPaymentFragment(), 1), 0);
        click(detail, R.id.btn_order_manager_gray);
        press("确定");
        waitUntil(() -> "取消成功".equals(toast()));
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=2").contains("\"status\":4"));
    }

    // Job 54: the older checkout, started with the cart's extras, shows address and freight and places the order.
    @Test
    public void olderCheckoutPlacesTheOrder() {
        login(BUYER);
        SureOrderActivity checkout = open(SureOrderActivity.class, new Intent().putExtras(checkoutFromCart()));
        // The freight text appears only once loading is done, so the total is read after it and
        // not before.
        waitUntil(() -> text(checkout.getWindow().getDecorView(), R.id.tv_submit_carriage).equals("(含运费¥10)"));
        assertEquals("¥200", text(checkout.getWindow().getDecorView(), R.id.tv_submit_price));
        click(checkout, R.id.btn_submit_order);
        waitUntil(BuyerJobTest::popupShown);
        // A new order 4 with payAmount 200.00 shows the submit reached the server with the total
        // the screen showed.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"payAmount\":\"200.00\""));
    }

    // Job 54: in-store pickup, once chosen, stays chosen when the buyer comes back to the checkout.
    @Test
    public void olderPickupStaysAfterReturning() {
        login(BUYER);
        // Built through an ActivityController instead of open, so the test can drive the lifecycle
        // by hand further down.
        ActivityController<SureOrderActivity> screen = Robolectric.buildActivity(SureOrderActivity.class,
                new Intent().putExtras(checkoutFromCart())).setup();
        SureOrderActivity checkout = screen.get();
        waitUntil(() -> text(checkout.getWindow().getDecorView(), R.id.tv_submit_carriage).equals("(含运费¥10)"));
        // tv_noutoasiakas in the first row of the order list is the pickup choice; it hides itself
        // once chosen, which is what the next wait checks.
        View pickup = row(checkout.findViewById(R.id.elv_submit_order), 0).findViewById(R.id.tv_noutoasiakas);
        pickup.performClick();
        waitUntil(() -> pickup.getVisibility() == View.GONE);
        // Takes the activity through the stop and restart path of returning to the screen without
        // recreating it; the submitted order must still carry 门店自提, so a resume that reset the
        // choice fails the last assert.
        screen.pause().stop().restart().start().resume();
        settle();
        click(checkout, R.id.btn_submit_order);
        waitUntil(BuyerJobTest::popupShown);
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("门店自提"));
    }

    // Job 54: a bulk-goods order's detail uploads a contract from the album; the order keeps it.
    @Test
    public void contractIsUploaded() throws Exception {
        // photoToPick is called before any screen asks for a photo, so the album choice below has
        // an image to return.
        photoToPick();
        login(BUYER);
        OrderDetailActivity detail = detail(orders(new OrderAllFragment(), 3), 2);
        // Row 2 of the detail's expandable list is the item whose btn_compact reads 上传合同 before
        // any upload.
        View item = row(detail.findViewById(R.id.elv_order_detail), 2);
        assertEquals("上传合同", text(item, R.id.btn_compact));
        item.findViewById(R.id.btn_compact).performClick();
        popup().findViewById(R.id.tv_select_form_album).performClick();
        // The album choice starts the upload screen for item id 1, which is read from the started
        // Intent before that screen is opened.
        Intent upload = started(detail);
        assertEquals("1", upload.getStringExtra("id"));
        UploadCompactActivity page = open(UploadCompactActivity.class, upload);
        click(page, R.id.btn_upload_compact);
        // COMPACT_RESULT_CODE marks the upload as finished; page 1 of the item orders must then
        // list sample.png.
        waitUntil(() -> shadowOf(page).getResultCode() == StateCodeConfig.COMPACT_RESULT_CODE);
        assertTrue(ask("getBuyerItemOrders", "page=1").contains("sample.png"));
    }

    // Job 54: after the upload, 查看合同 shows the order's contract history, each row with its picture cells.
    @Test
    public void contractHistoryIsShown() throws Exception {
        photoToPick();
        login(BUYER);
        OrderDetailActivity detail = detail(orders(new OrderAllFragment(), 3), 2);
        // pickPhoto stands for the button click and album choice done step by step in the test
        // above.
        pickPhoto(row(detail.findViewById(R.id.elv_order_detail), 2).findViewById(R.id.btn_compact));
        UploadCompactActivity page = open(UploadCompactActivity.class, started(detail));
        click(page, R.id.btn_upload_compact);
        waitUntil(() -> shadowOf(page).getResultCode() == StateCodeConfig.COMPACT_RESULT_CODE);
        // The finished upload page is handed to answer together with the detail before the button
        // is read again, and only then is 查看合同 expected.
        answer(detail, page);
        View item = row(detail.findViewById(R.id.elv_order_detail), 2);
        assertEquals("查看合同", text(item, R.id.btn_compact));
        item.findViewById(R.id.btn_compact).performClick();
        CheckCompactActivity history = open(CheckCompactActivity.class, started(detail));
        // The history list nests a second RecyclerView in each row; the first picture cell of the
        // first row must hold a sdv_check_compact view.
        View cells = row(history.findViewById(R.id.rv_check_compact), 0).findViewById(R.id.rv_check_compact_item);
        assertNotNull(row(cells, 0).findViewById(R.id.sdv_check_compact));
    }
}
