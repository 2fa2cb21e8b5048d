/*
 * Tests the seller's jobs: shipping a paid order, changing an unpaid order's price and the
 * two-decimal rule for that price, searching orders by type, writing counter orders and reading
 * sales statistics. Each test logs in and opens its screen with an Intent, then drives the views
 * directly. It waits with waitUntil for content loaded over the network and for toasts. When a
 * child picker finishes, its result is handed back with receiveResult, so the parent screen sees
 * the pick as it would after a real return. searchOrders first places a proofing order as the
 * buyer, through ApiRequest, so that the seller has an order of that kind to find.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static elvotra.fyh88.com.jobs.Screens.*;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.entity.PayEntity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerSellActivity;
import elvotra.fyh88.com.ui.PaymentCodeActivity;
import elvotra.fyh88.com.ui.SelectLogisticsActivity;
import elvotra.fyh88.com.ui.SellerOlderSearchActivity;
import elvotra.fyh88.com.ui.StatisticsActivity;
import elvotra.fyh88.com.ui.StoreOrderActivity;
import elvotra.fyh88.com.ui.SureStoreOrderActivity;

public class SellerJobsTest extends JobTest {

    // job 18: the paid order's detail opens; the seller ships it with a picked logistics company; it leaves the to-ship list
    @Test
    public void shipPaidOrder() {
        login(SELLER);
        OrderManagerSellActivity orders = open(OrderManagerSellActivity.class,
                new Intent().putExtra("type", OrderManagerSellActivity.ORDERNOSHIPMENTSSELL));
        // The order-type constant serves both as the intent extra and as the pager index, so the
        // page inspected is the one the screen opened on.
        View list = page(orders, OrderManagerSellActivity.ORDERNOSHIPMENTSSELL);
        waitUntil(() -> withText(list, "立即发货") != null);
        assertTrue(withText(list, "订单号:FYH1-2") != null);
        View row = withText(list, "立即发货");
        // Climbs from the button to the direct child of the ExpandableListView, so the click lands
        // on the row and opens the detail rather than the ship popup.
        while (!(row.getParent() instanceof ExpandableListView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        OrderManagerDetailActivity detail = open(OrderManagerDetailActivity.class, last(orders));
        assertEquals("等待发货", text(detail, R.id.tv_order_state));
        // The list's ship button, unlike the row, opens the shipping popup.
        withText(list, "立即发货").performClick();
        settle();
        View pop = popup();
        pop.findViewById(R.id.rl_logistics_name).performClick();
        Intent pick = last(orders);
        SelectLogisticsActivity select = open(SelectLogisticsActivity.class, pick);
        RecyclerView companies = select.findViewById(R.id.rv_custom_list);
        waitUntil(() -> companies.getChildCount() == 3);
        companies.getChildAt(0).performClick();
        // Hands the chosen company back to the orders screen, whose popup then shows it.
        shadowOf(orders).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        pop.findViewById(R.id.btn_sure_shipments).performClick();
        // Submitting with the tracking number still empty is refused with this toast; the number
        // is typed only afterwards.
        assertEquals("请输入物流单号", toast());
        ((TextView) pop.findViewById(R.id.et_number)).setText("SF1234567890");
        pop.findViewById(R.id.btn_sure_shipments).performClick();
        waitUntil(() -> "提交信息成功".equals(toast()));
        // Once shipping succeeds, the order drops out of the to-ship list.
        waitUntil(() -> withText(list, "订单号:FYH1-2") == null);
    }

    // job 18: a new total typed for an unpaid order is shared over its goods and freight and kept by the store
    @Test
    public void changeUnpaidPrice() {
        login(SELLER);
        OrderManagerSellActivity orders = open(OrderManagerSellActivity.class,
                new Intent().putExtra("type", OrderManagerSellActivity.ORDERPAYMENTSELL));
        View list = page(orders, OrderManagerSellActivity.ORDERPAYMENTSELL);
        ExpandableListView groups = list.findViewById(R.id.elv_order_manager);
        waitUntil(() -> groups.getCount() > 0);
        View header = scrollTo(groups, "订单号:FYH2-2");
        while (header.getParent() != groups) {
            header = (View) header.getParent();
        }
        // The group's child row, which holds the price button, is taken as the view right after
        // the header among the list's visible children.
        withText(groups.getChildAt(groups.indexOfChild(header) + 1), "修改价格").performClick();
        View pop = popup();
        assertEquals("原价  ¥200.00", text(pop, R.id.tv_old_price));
        ((TextView) pop.findViewById(R.id.et_detail)).setText("150");
        pop.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> "修改成功".equals(toast()));
        OrderManagerSellActivity again = open(OrderManagerSellActivity.class,
                new Intent().putExtra("type", OrderManagerSellActivity.ORDERPAYMENTSELL));
        View reloaded = page(again, OrderManagerSellActivity.ORDERPAYMENTSELL);
        ExpandableListView kept = reloaded.findViewById(R.id.elv_order_manager);
        waitUntil(() -> kept.getCount() > 0);
        // The new total is read from a freshly opened screen, so it has to come from what the
        // store kept, not from the edited popup.
        assertTrue(scrollTo(kept, "共10件商品 合计:¥150.00") != null);
    }

    // job 18: in the new price the integer part stays editable beside two decimals; a digit after a pasted third decimal is refused
    @Test
    public void newPriceKeepsTwoDecimals() {
        login(SELLER);
        OrderManagerSellActivity orders = open(OrderManagerSellActivity.class,
                new Intent().putExtra("type", OrderManagerSellActivity.ORDERPAYMENTSELL));
        ExpandableListView groups = page(orders, OrderManagerSellActivity.ORDERPAYMENTSELL).findViewById(R.id.elv_order_manager);
        waitUntil(() -> groups.getCount() > 0);
        scrollTo(groups, "修改价格").performClick();
        EditText price = popup().findViewById(R.id.et_detail);
        price.setText("150.50");
        // Inserting before the integer part is accepted even with two decimals present: 150.50
        // becomes 2150.50.
        price.getText().insert(0, "2");
        // Appending a third decimal digit is refused, so the text stays 2150.50.
        price.getText().append("1");
        assertEquals("2150.50", price.getText().toString());
        // Text set all at once keeps its third decimal, but one more appended digit is still
        // refused.
        price.setText("150.505");
        price.getText().append("1");
        assertEquals("150.505", price.getText().toString());
    }

    // job 18: the order search starts on 商品 and finds an order by its number; after picking 花型 it finds a design proofing order
    @Test
    public void searchOrders() throws Exception {
        login(BUYER);
        Map<String, String> proofing = new HashMap<>();
        // Item 5 is attached under item 8 through superiorItemId, with 100 of each.
        proofing.put("itemIdAndQuantityList", "[{\"itemId\":8,\"quantity\":100,\"processingMethodId\":1,\"superiorItemId\":\"\"},"
                + "{\"itemId\":5,\"quantity\":100,\"processingMethodId\":0,\"superiorItemId\":\"8\"}]");
        proofing.put("addressId", "1");
        String placed = ApiRequest.getApiElvoTra(app()).creatOrderForItems(proofing).execute().body().data;
        // The seller-side number is "FYH", then the returned userOrderId, then "-2"; an id of 7
        // gives FYH7-2.
        String number = "FYH" + new Gson().fromJson(placed, PayEntity.class).getUserOrderId() + "-2";
        login(SELLER);
        OrderManagerSellActivity orders = open(OrderManagerSellActivity.class, null);
        click(orders, R.id.iv_appbar_more);
        SellerOlderSearchActivity search = open(SellerOlderSearchActivity.class, started(orders));
        assertEquals("商品", text(search, R.id.tv_select_search_type));
        ExpandableListView found = search.findViewById(R.id.elv_order_search);
        EditText box = search.findViewById(R.id.et_search);
        // The search is fired through onEditorAction with the box as the current focus, as it
        // would be after typing on a real keyboard.
        shadowOf(search).setCurrentFocus(box);
        box.setText("FYH1-2");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> withText(found, "订单号:FYH1-2") != null);
        click(search, R.id.tv_select_search_type);
        // This popup button switches the search type, which the label then shows.
        popup().findViewById(R.id.btn_select_shop).performClick();
        assertEquals("花型", text(search, R.id.tv_select_search_type));
        box.setText(number);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> withText(found, "订单号:" + number) != null);
        assertTrue(scrollTo(found, "原创花型 牡丹") != null);
    }

    // job 28: a counter order of a picked product and spec is written for the customer, listed to ship with its pay code
    @Test
    public void counterOrder() {
        StoreOrderActivity shop = specPopupOfPickedProduct();
        RecyclerView rows = shop.findViewById(R.id.rv_store_order);
        assertEquals("类型", text(popup(), R.id.tv_pop_second_type));
        ((TextView) popup().findViewById(R.id.et_buy_num)).setText("3");
        popup().findViewById(R.id.btn_pop_sure).performClick();
        click(shop, R.id.btn_sure_store_order);
        Intent form = last(shop);
        // The form carries the item and quantity as a JSON string, with both values quoted.
        assertEquals("[{\"itemId\":\"8\",\"quantity\":\"3\"}]", form.getStringExtra("itemIdAndQuantityList"));
        SureStoreOrderActivity sure = open(SureStoreOrderActivity.class, form);
        settle();
        type(sure, R.id.et_salesman, "小李");
        click(sure, R.id.rl_select_mode_of_distribution);
        popup().findViewById(R.id.tv_select_form_album).performClick();
        type(sure, R.id.et_consignee_name, "张老板");
        type(sure, R.id.et_consignee_address, "门店");
        type(sure, R.id.et_consignee_phone, "13900000000");
        click(sure, R.id.btn_sure_store_order);
        waitUntil(sure::isFinishing);
        assertEquals("开单成功", toast());
        // Hands the finished order screen's result back; the product rows are then cleared.
        shadowOf(shop).receiveResult(form, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
        assertEquals(0, rows.getAdapter().getItemCount());
        click(shop, R.id.btn_store_order_list);
        View list = page(shop, StoreOrderActivity.STOREORDERLIST);
        waitUntil(() -> withText(list, "付款码") != null);
        // Three pieces total ¥900.00, so each counts as ¥300.00.
        assertTrue(withText(list, "共3件商品 合计:¥900.00") != null);
        withText(list, "付款码").performClick();
        Intent pay = last(shop);
        assertEquals(PaymentCodeActivity.class.getName(), pay.getComponent().getClassName());
        // The pay code carries a URL ending in pay-print-user-order.twig?userOrderId= and a
        // numeric id.
        assertTrue(pay.getStringExtra("qrcode").matches(".*/pay-print-user-order.twig\\?userOrderId=\\d+"));
        open(PaymentCodeActivity.class, pay);
    }

    // job 28: confirming the spec popup with the quantity cleared asks for a quantity
    @Test
    public void counterOrderNeedsAQuantity() {
        specPopupOfPickedProduct();
        ((TextView) popup().findViewById(R.id.et_buy_num)).setText("");
        popup().findViewById(R.id.btn_pop_sure).performClick();
        assertEquals("请输入数量", toast());
    }

    /** The seller picks 原创花型 牡丹 for a counter order and opens its spec popup. */
    private StoreOrderActivity specPopupOfPickedProduct() {
        login(SELLER);
        StoreOrderActivity shop = open(StoreOrderActivity.class, null);
        click(shop, R.id.btn_select_shopping);
        RecyclerView found = popup().findViewById(R.id.rv_select_shopping_layout);
        waitUntil(() -> withText(found, "原创花型 牡丹") != null);
        // The product is chosen by tapping cv_first inside its row, not by tapping the row itself.
        rowWith(found, "原创花型 牡丹").findViewById(R.id.cv_first).performClick();
        popup().findViewById(R.id.btn_sure_store_order_pop).performClick();
        RecyclerView rows = shop.findViewById(R.id.rv_store_order);
        // After confirming, the picked product shows as exactly one row on the shop screen.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_normal_type).performClick();
        waitUntil(() -> popup().findViewById(R.id.btn_pop_sure) != null);
        return shop;
    }

    // job 30: this month's share and the totals load; picking a month reports that month's orders
    @Test
    public void salesStatistics() {
        login(SELLER);
        StatisticsActivity stats = open(StatisticsActivity.class, null);
        // Page 0 of the pager is taken as the current month and page 1 as the totals.
        StatisticsActivity.MyAdapter pages = (StatisticsActivity.MyAdapter) ((ViewPager) stats.findViewById(R.id.vp_statistics)).getAdapter();
        View month = pages.getItem(0).getView();
        View total = pages.getItem(1).getView();
        // Both pages fill in asynchronously, so the test waits for both labels before reading any
        // numbers.
        waitUntil(() -> "总数量".equals(text(total, R.id.tv_statistics_type)) && "新增率".equals(text(month, R.id.tv_statistics_type)));
        assertEquals("2个", text(total, R.id.tv_totalOrderCount));
        assertEquals("8个", text(total, R.id.tv_itemCount));
        assertEquals("0个", text(month, R.id.tv_totalOrderCount));
        assertTrue(((LineChart) month.findViewById(R.id.chart)).getData() != null);
        LineChart chart = month.findViewById(R.id.chart);
        // the chart draws its axes white, so its own background must be dark enough to show them
        assertTrue(chart.getBackground() instanceof ColorDrawable
                && Color.luminance(chart.getXAxis().getTextColor()) - Color.luminance(((ColorDrawable) chart.getBackground()).getColor()) > 0.5f);
        click(stats, R.id.tv_select_month);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // The pickers are collected in view order, the year wheel first and then the month.
        collect(dialog, NumberPicker.class, wheels);
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(6);
        withText(dialog, "确定").performClick();
        // With 2024-06 chosen, the month page reports two orders where the current month showed
        // none.
        waitUntil(() -> "2个".equals(text(month, R.id.tv_totalOrderCount)));
        assertEquals("2024-06", text(stats, R.id.tv_select_month));
    }
}
