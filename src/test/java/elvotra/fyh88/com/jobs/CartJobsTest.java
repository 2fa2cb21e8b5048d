package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewSureOrderActivity;
import elvotra.fyh88.com.ui.ShoppingCartActivity;

public class CartJobsTest extends BuyerJobTest {

    private static NewMainActivity cart() {
        NewMainActivity main = open(NewMainActivity.class, null);
        click(main, R.id.rd_main_shopping_cart);
        ExpandableListView list = main.findViewById(R.id.elv_shopping_cart);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0 || main.findViewById(R.id.sv_shopping_cart).getVisibility() == View.GONE);
        return main;
    }

    private static View line(NewMainActivity cart) {
        return row(cart.findViewById(R.id.elv_shopping_cart), 1);
    }

    // Job 14: the cart lists the buyer's line; ticking it totals the price and checkout opens with the chosen line.
    @Test
    public void cartTotalsTheTickedLineAndChecksOut() {
        login(BUYER);
        NewMainActivity cart = cart();
        assertEquals("全棉府绸面料", text(line(cart), R.id.tv_shop_name));
        assertEquals("10", text(line(cart), R.id.tv_buy_num));
        line(cart).findViewById(R.id.cb_shop_list).performClick();
        assertEquals("¥190.00", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());
        click(cart, R.id.btn_js);
        Intent next = started(cart);
        assertEquals(NewSureOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cart", next.getStringExtra("type"));
        assertEquals("¥190.00", next.getStringExtra("allPrice"));
        assertTrue(next.getStringExtra("shopList"), next.getStringExtra("shopList").contains("\"itemId\":2"));
    }

    // Job 14: the plus button stores the new quantity; the cart opened again shows it.
    @Test
    public void quantityChangeIsStored() {
        login(BUYER);
        line(cart()).findViewById(R.id.btn_editing_up).performClick();
        settle();
        assertEquals("11", text(line(cart()), R.id.tv_buy_num));
    }

    // Job 14: in edit mode the ticked line is deleted after confirming, and the cart is then empty.
    @Test
    public void editModeDeletesTheTickedLine() {
        login(BUYER);
        NewMainActivity cart = cart();
        click(cart, R.id.btn_function);
        line(cart).findViewById(R.id.cb_shop_list).performClick();
        click(cart, R.id.btn_js);
        press("确定");
        waitUntil(() -> cart.findViewById(R.id.sv_shopping_cart).getVisibility() == View.GONE);
        assertEquals(View.GONE, cart().findViewById(R.id.sv_shopping_cart).getVisibility());
        assertTrue(!cart().findViewById(R.id.btn_js).isShown());
    }

    // Job 14: in edit mode a ticked line that is not the shop's first is deleted; the shop's first line stays.
    @Test
    public void editModeDeletesTheShopsSecondLine() {
        login(BUYER);
        ask("addCartItem", "itemId=1&quantity=1");
        NewMainActivity cart = cart();
        ExpandableListView list = cart.findViewById(R.id.elv_shopping_cart);
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        click(cart, R.id.btn_function);
        row(list, 2).findViewById(R.id.cb_shop_list).performClick();
        click(cart, R.id.btn_js);
        press("确定");
        waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
    }

    // Job 14: checking out one of a shop's two lines leaves both in the cart; checking out again sends the same line.
    @Test
    public void checkoutKeepsTheUntickedLine() {
        login(BUYER);
        ask("addCartItem", "itemId=1&quantity=1");
        NewMainActivity cart = cart();
        ExpandableListView list = cart.findViewById(R.id.elv_shopping_cart);
        row(list, 2).findViewById(R.id.cb_shop_list).performClick();
        click(cart, R.id.btn_js);
        String first = started(cart).getStringExtra("shopList");
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        click(cart, R.id.btn_js);
        assertEquals(first, started(cart).getStringExtra("shopList"));
    }

    // Job 14: the cart on its own page, emptied after the spec picker was opened, sends "go shopping" to the main screen.
    @Test
    public void standaloneCartGoesHomeAfterSpecPicker() {
        login(BUYER);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        ExpandableListView lines = cart.findViewById(R.id.elv_shopping_cart);
        waitUntil(() -> lines.getExpandableListAdapter().getGroupCount() > 0);
        row(lines, 1).findViewById(R.id.tv_normal_type).performClick();
        waitUntil(BuyerJobTest::popupShown);
        popup().findViewById(R.id.iv_close_l).performClick();
        click(cart, R.id.btn_function);
        row(lines, 1).findViewById(R.id.cb_shop_list).performClick();
        click(cart, R.id.btn_js);
        press("确定");
        waitUntil(() -> cart.findViewById(R.id.btn_goto_home).isShown());
        click(cart, R.id.btn_goto_home);
        assertEquals(NewMainActivity.class.getName(), started(cart).getComponent().getClassName());
    }

    // Job 14: the cart on its own page, turned with the device, still shows one cart.
    @Test
    public void standaloneCartTurnedShowsOneCart() {
        login(BUYER);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().recreate().get();
        settle();
        assertEquals(1, ((ViewGroup) cart.findViewById(R.id.fl_shopping_cart)).getChildCount());
    }

    // Job 14: checking out with nothing ticked, or typing a quantity above stock, is refused with a tip.
    @Test
    public void wrongChoicesAreRefused() {
        login(BUYER);
        NewMainActivity cart = cart();
        click(cart, R.id.btn_js);
        assertEquals("请至少选择一个商品", toast());
        line(cart).findViewById(R.id.tv_buy_num).performClick();
        ((TextView) popup().findViewById(R.id.et_change_num)).setText("301");
        popup().findViewById(R.id.btn_sure_change_pop).performClick();
        assertEquals("您输入的数量超过库存300", toast());
    }

    // Job 14: the line's specification is changed in the product's spec picker; the cart keeps the new item.
    @Test
    public void specificationIsChanged() {
        login(BUYER);
        line(cart()).findViewById(R.id.tv_normal_type).performClick();
        waitUntil(BuyerJobTest::popupShown);
        popup().findViewById(R.id.btn_pop_sure).performClick();
        settle();
        View line = line(cart());
        assertEquals("1", text(line, R.id.tv_buy_num));
        assertEquals("¥18.50", text(line, R.id.tv_new_price));
    }

    // Job 14: in the spec picker an emptied quantity is refused with a tip, and plus stops at the stock.
    @Test
    public void specQuantityStaysWithinStock() {
        login(BUYER);
        line(cart()).findViewById(R.id.tv_normal_type).performClick();
        waitUntil(BuyerJobTest::popupShown);
        TextView quantity = popup().findViewById(R.id.et_buy_num);
        quantity.setText("");
        popup().findViewById(R.id.btn_normal_up).performClick();
        assertEquals("请输入数量", toast());
        String stock = text(popup(), R.id.tv_product_standard_kc).replaceAll("\\D", "");
        quantity.setText(stock);
        popup().findViewById(R.id.btn_normal_up).performClick();
        assertEquals(stock, quantity.getText().toString());
    }
}
