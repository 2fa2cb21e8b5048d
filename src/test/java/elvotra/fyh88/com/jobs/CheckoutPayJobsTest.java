/*
 * Takes the buyer from a filled cart or a product page through checkout into the pay sheet and the
 * balance pay screen, then checks the orders the server holds. The checkout helper opens
 * NewSureOrderActivity from the cart's intent and treats the shown total as the sign that loading
 * is done. paySheet taps commit, which places the order, and waits until the sheet shows the
 * balance. Each order placed here is read back through ask as userOrderId 4: status 0 while unpaid
 * and 1 once paid. Screens launched along the way are taken from the intents the previous screen
 * started and opened in turn.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.BalancePaidActivity;
import elvotra.fyh88.com.ui.MyOrderActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.NewSureOrderActivity;
import elvotra.fyh88.com.ui.ShoppingCartActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;

public class CheckoutPayJobsTest extends BuyerJobTest {

    /**
     * The wait on the exact total string serves as the loading check: the screen is returned only
     * once the server's prices and freight are in. A wrong expected total makes the wait fail
     * instead of the assertion.
     */
    private static NewSureOrderActivity checkout(String total) {
        NewSureOrderActivity checkout = open(NewSureOrderActivity.class, checkoutFromCart());
        waitUntil(() -> text(checkout, R.id.tv_order_all_msg).equals(total));
        return checkout;
    }

    /**
     * Reads a text from the checkout by first searching the whole activity. If that finds nothing,
     * it searches the list's row 0, the head row where the address and delivery choice sit.
     */
    private static String text(NewSureOrderActivity checkout, int id) {
        View head = row(checkout.findViewById(R.id.elv_submit_order), 0);
        View view = checkout.findViewById(id);
        return ((TextView) (view != null ? view : head.findViewById(id))).getText().toString();
    }

    /** The memo boxes the checkout shows, one per shop. */
    private static List<EditText> memos(NewSureOrderActivity checkout) {
        List<EditText> memos = new ArrayList<>();
        // Collects every EditText under the order list.
        Screens.collect(checkout.findViewById(R.id.elv_submit_order), EditText.class, memos);
        // Boxes that are not shown are dropped, so only the visible memo boxes count toward one
        // per shop.
        memos.removeIf(memo -> !memo.isShown());
        return memos;
    }

    /**
     * Committing places the order and then raises the pay sheet. The balance text is filled in
     * later, so the sheet counts as ready only when both the popup is shown and the balance is
     * non-empty.
     */
    private static View paySheet(NewSureOrderActivity checkout) {
        click(checkout, R.id.btn_commit_order);
        waitUntil(() -> popupShown()
                && ((TextView) popup().findViewById(R.id.tv_balance)).getText().length() > 0);
        return popup();
    }

    // Job 15: checkout shows the default address and the total with freight, places the order (unpaid) and opens the pay sheet.
    @Test
    public void checkoutPlacesTheOrder() {
        login(BUYER);
        // With the default address the total is 200.00. Without an address, as in the test below,
        // the same cart totals 190.00, so the address adds 10.00 of freight.
        NewSureOrderActivity checkout = checkout("合计:¥200.00");
        assertEquals("王小布", text(checkout, R.id.tv_address_name));
        // The sheet shows the buyer's balance of 2000.00.
        assertEquals("¥2000.00", ((TextView) paySheet(checkout).findViewById(R.id.tv_balance)).getText().toString());
        String order = ask("getBuyerOrderDetail", "userOrderId=4");
        // The new order is stored unpaid (status 0) at the same 200.00 the screen showed.
        assertTrue(order, order.contains("\"payAmount\":\"200.00\"") && order.contains("\"status\":0"));
    }

    // Job 15: a shop with two goods shows one freight line and one memo box; the memo typed there reaches the shop's order.
    @Test
    public void oneMemoPerShopReachesTheOrder() {
        login(BUYER);
        // Adds a second product from the same shop, so that shop's group has two lines.
        ask("addCartItem", "itemId=4&quantity=5");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        ExpandableListView lines = cart.findViewById(R.id.elv_shopping_cart);
        waitUntil(() -> lines.getExpandableListAdapter().getChildrenCount(0) == 2);
        // Ticking the shop's own box selects both of its lines at once.
        row(lines, 0).findViewById(R.id.cb_shop).performClick();
        click(cart, R.id.btn_js);
        NewSureOrderActivity checkout = open(NewSureOrderActivity.class, started(cart));
        waitUntil(() -> text(checkout, R.id.tv_order_all_msg).equals("合计:¥310.00"));
        List<EditText> memos = memos(checkout);
        // Two goods of one shop still produce a single visible memo box.
        assertEquals(1, memos.size());
        memos.get(0).setText("尽快发货");
        paySheet(checkout);
        // The memo typed in that box reaches the placed order.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"memo\":\"尽快发货\""));
    }

    // Job 15: two shops, two memos: the buyer's order detail shows the words typed for the shop's order it shows, not the memo list.
    @Test
    public void twoShopsKeepTheirOwnMemos() {
        login(BUYER);
        // Adds a product from another shop, so the cart has two groups and select-all checks out
        // both.
        ask("addCartItem", "itemId=5&quantity=10");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        ExpandableListView lines = cart.findViewById(R.id.elv_shopping_cart);
        waitUntil(() -> lines.getExpandableListAdapter().getGroupCount() == 2);
        click(cart, R.id.cb_select_all_shopping);
        click(cart, R.id.btn_js);
        NewSureOrderActivity checkout = open(NewSureOrderActivity.class, started(cart));
        waitUntil(() -> text(checkout, R.id.tv_order_all_msg).equals("合计:¥320.00"));
        List<EditText> memos = memos(checkout);
        assertEquals(2, memos.size());
        memos.get(0).setText("请用防水袋包装");
        memos.get(1).setText("坯布请卷筒");
        paySheet(checkout);
        NewOrderDetailActivity detail = open(NewOrderDetailActivity.class,
                new Intent().putExtra("userOrderId", "4").putExtra("from", "buyer").putExtra("type", "normal"));
        TextView memo = detail.findViewById(R.id.tv_order_memo);
        waitUntil(() -> memo.getText().length() > 0);
        // The detail screen of order 4 shows the first box's words.
        assertEquals("买家留言： 请用防水袋包装", memo.getText().toString());
        // The server's detail for the same id contains the second box's words.
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"memo\":\"坯布请卷筒\""));
    }

    // Job 15: buying at once from the product page places a single-item order with its freight.
    @Test
    public void buyNowPlacesTheOrder() {
        login(BUYER);
        ShoppingDetailActivity product = open(ShoppingDetailActivity.class, new Intent().putExtra("nextId", "2"));
        // The buy button is tapped again on each check until the popup appears, since the product
        // page may not respond before it has loaded.
        waitUntil(() -> { click(product, R.id.btn_buy); return popupShown(); });
        popup().findViewById(R.id.btn_pop_sure).performClick();
        NewSureOrderActivity checkout = open(NewSureOrderActivity.class, started(product));
        waitUntil(() -> text(checkout, R.id.tv_order_all_msg).equals("合计:¥28.50"));
        paySheet(checkout);
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"payAmount\":\"28.50\""));
    }

    // Job 15: choosing pickup places the order at the shop's pickup address.
    @Test
    public void pickupOrderGoesToTheShop() {
        login(BUYER);
        NewSureOrderActivity checkout = checkout("合计:¥200.00");
        // Tapping tv_noutoasiakas in the head row switches the order to pickup, as the tip that
        // then replaces the address shows.
        row(checkout.findViewById(R.id.elv_submit_order), 0).findViewById(R.id.tv_noutoasiakas).performClick();
        waitUntil(() -> text(checkout, R.id.tv_no_address).equals("您已选择上门自提"));
        paySheet(checkout);
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("门店自提"));
    }

    // Job 15: express tapped twice in a row counts its freight once.
    @Test
    public void freightIsCountedOnce() {
        login(BUYER);
        NewSureOrderActivity checkout = checkout("合计:¥200.00");
        View express = row(checkout.findViewById(R.id.elv_submit_order), 0).findViewById(R.id.tv_express);
        express.performClick();
        // A second tap on the already chosen express must not add freight again, so the total
        // stays 200.00 and does not become 210.00.
        express.performClick();
        settle();
        assertEquals("合计:¥200.00", text(checkout, R.id.tv_order_all_msg));
    }

    // Job 15: without an address the order is refused with a tip.
    @Test
    public void orderWithoutAddressIsRefused() {
        login(BUYER);
        // Removes the only address before checkout opens, so the total has no freight (190.00) and
        // committing is refused.
        ask("deleteAddress", "addressId=1");
        NewSureOrderActivity checkout = checkout("合计:¥190.00");
        click(checkout, R.id.btn_commit_order);
        assertEquals("请选择收货地址", toast());
    }

    // Job 16: a balance payment with the pay password pays the order; checkout then leaves for the paid orders.
    @Test
    public void balancePaymentPaysTheOrder() {
        login(BUYER);
        NewSureOrderActivity checkout = checkout("合计:¥200.00");
        View sheet = paySheet(checkout);
        sheet.findViewById(R.id.rl_balance).performClick();
        sheet.findViewById(R.id.btn_start_pay).performClick();
        // A one-slot array lets the lambda store the found intent, since a lambda cannot assign a
        // local variable.
        Intent[] paid = new Intent[1];
        waitUntil(() -> (paid[0] = startedScreen(checkout, BalancePaidActivity.class)) != null);
        BalancePaidActivity pay = open(BalancePaidActivity.class, paid[0]);
        type(pay, R.id.met_password, PASSWORD);
        click(pay, R.id.btn_sure_pay);
        waitUntil(() -> "支付成功".equals(toast()));
        // A successful payment closes the pay screen.
        assertTrue(pay.isFinishing());
        Intent orders = startedScreen(checkout, MyOrderActivity.class);
        // After paying, checkout sends the buyer to the orders screen on the tab of orders waiting
        // to ship.
        assertEquals("ORDERSHIPMENTS", orders.getStringExtra("type"));
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"status\":1"));
    }

    // Job 16: a wrong or short pay password is refused and the order stays unpaid.
    @Test
    public void wrongPayPasswordIsRefused() {
        login(BUYER);
        // Opens the pay screen straight for the existing unpaid order 2, without checkout.
        BalancePaidActivity pay = open(BalancePaidActivity.class, new Intent().putExtra("userOrderId", "2"));
        type(pay, R.id.met_password, "123");
        click(pay, R.id.btn_sure_pay);
        // A three-digit password is turned away at once.
        assertEquals("请输入6位数密码", toast());
        type(pay, R.id.met_password, "000000");
        click(pay, R.id.btn_sure_pay);
        // The wrong six-digit password is refused only after the server answers, so that tip is
        // awaited.
        waitUntil(() -> "支付密码错误".equals(toast()));
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=2").contains("\"status\":0"));
    }

    // Job 16: WeChat pay needs the WeChat client; closing the sheet leaves the order unpaid, for the unpaid orders.
    @Test
    public void wechatNeedsItsClientAndClosingLeavesUnpaid() {
        login(BUYER);
        NewSureOrderActivity checkout = checkout("合计:¥200.00");
        View sheet = paySheet(checkout);
        // The test environment has no WeChat client installed, so choosing WeChat and paying only
        // gives the tip.
        sheet.findViewById(R.id.rl_wxpay).performClick();
        sheet.findViewById(R.id.btn_start_pay).performClick();
        assertEquals("您还未安装微信客户端", toast());
        sheet.findViewById(R.id.new_iv_back_x).performClick();
        // Closing the sheet finishes checkout and opens the orders screen on the unpaid tab.
        assertEquals("ORDERPAYMENT", startedScreen(checkout, MyOrderActivity.class).getStringExtra("type"));
        assertTrue(checkout.isFinishing());
        assertTrue(ask("getBuyerOrderDetail", "userOrderId=4").contains("\"status\":0"));
    }

    /**
     * Drains the intents the screen has started and returns the last one whose target class is
     * cls, or null if none matches. The loop ends when started returns null, so every queued
     * intent is used up. Later calls on the same screen see only newer launches.
     */
    private static Intent startedScreen(android.app.Activity screen, Class<?> cls) {
        Intent found = null;
        for (Intent i = started(screen); i != null; i = started(screen)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found = i;
            }
        }
        return found;
    }
}
