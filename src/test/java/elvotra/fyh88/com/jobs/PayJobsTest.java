/*
 * Covers buyer payments and transfers, quick and fast orders, and the seller's monthly income
 * records. Payment tests go from a pay or transfer screen through BalancePaidActivity with a pay
 * password, then check a toast, a result screen or the wallet total; next waits for the Intent a
 * screen starts. Three tests write pasted or replaced text straight into an EditText's Editable,
 * so the amount fields' two-decimal rule is checked without typing. Results between screens are
 * handed back by hand with receiveResult where the caller reads them.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static elvotra.fyh88.com.jobs.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.ui.BalancePaidActivity;
import elvotra.fyh88.com.ui.DailyIncomeActivity;
import elvotra.fyh88.com.ui.FastOrderActivity;
import elvotra.fyh88.com.ui.FastOrderDetailActivity;
import elvotra.fyh88.com.ui.MyPropertyActivity;
import elvotra.fyh88.com.ui.NewTransferActivity;
import elvotra.fyh88.com.ui.PaymentBalanceSuccessActivity;
import elvotra.fyh88.com.ui.PaymentRecordActivity;
import elvotra.fyh88.com.ui.QuickOrderActivity;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.TransferActivity;

/**
 * Extends JobTest; rowWith and withText come from the static import of Screens.
 */
public class PayJobsTest extends JobTest {

    /** Waits for the screen to start the next one and returns its Intent. */
    private static Intent next(Activity from) {
        // A one-slot array, because the lambda can only capture effectively final locals; the
        // condition stores each last(from) it reads, so the Intent returned is the same non-null
        // one that ended the wait.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = last(from)) != null);
        return next[0];
    }

    // job 20: a buyer pays the seller an amount, naming a salesman, from the balance the pay sheet shows
    @Test
    public void payCustomAmount() {
        login(BUYER);
        NewTransferActivity pay = open(NewTransferActivity.class, new Intent().putExtra("sellerId", "2"));
        // The header names the seller once the pay screen has loaded seller 2, so the salesman
        // popup is opened only after that.
        waitUntil(() -> "付款给花样面料坊".equals(text(pay, R.id.tv_shop_name)));
        settle();
        click(pay, R.id.tv_select_salesman);
        RecyclerView salesmen = popup().findViewById(R.id.rv_salesman_list);
        // Seller 2 is expected to have exactly one salesman, xiaoli, who must then show on the
        // salesman field.
        waitUntil(() -> salesmen.getChildCount() == 1);
        rowWith(salesmen, "xiaoli").performClick();
        assertEquals("xiaoli", text(pay, R.id.tv_select_salesman));
        type(pay, R.id.et_pay_number, "50");
        type(pay, R.id.et_buyer_name, "王小布");
        click(pay, R.id.btn_sure_new_transfer);
        // The pay sheet is ready once it holds the balance row; the balance it shows is read
        // before paying.
        waitUntil(() -> popup().findViewById(R.id.rl_balance) != null);
        settle();
        View sheet = popup();
        // substring(1) drops the one leading character before the number, e.g. ¥500.00 gives
        // 500.0.
        double balance = Double.parseDouble(text(sheet, R.id.tv_balance).substring(1));
        sheet.findViewById(R.id.rl_balance).performClick();
        sheet.findViewById(R.id.btn_start_pay).performClick();
        BalancePaidActivity paid = open(BalancePaidActivity.class, next(pay));
        type(paid, R.id.met_password, PASSWORD);
        click(paid, R.id.btn_sure_pay);
        waitUntil(paid::isFinishing);
        assertEquals("支付成功", toast());
        MyPropertyActivity wallet = open(MyPropertyActivity.class, null);
        // The wallet must show the read balance less the 50 paid, formatted as "¥ %.2f", e.g.
        // 500.0 gives ¥ 450.00; the wait covers the wallet still loading.
        waitUntil(() -> String.format("¥ %.2f", balance - 50).equals(text(wallet, R.id.tv_my_property)));
    }

    // job 20: a transfer beyond the balance is refused at once; a wrong pay password is refused, the right one pays
    @Test
    public void transfer() {
        // This test logs in by phone number instead of as BUYER.
        login("13800000003");
        TransferActivity transfer = open(TransferActivity.class, new Intent().putExtra("sellerId", "2"));
        waitUntil(() -> text(transfer, R.id.tv_my_bill_record).startsWith("可用余额："));
        // Strips every character but digits and points from the balance line, e.g. 可用余额：1234.50
        // gives 1234.50.
        String balance = text(transfer, R.id.tv_my_bill_record).replaceAll("[^0-9.]", "");
        // One more than the balance, e.g. 1234.5 + 1 gives 1235.5, which must be refused with a
        // toast before any screen starts.
        type(transfer, R.id.et_transfer_number, String.valueOf(Double.parseDouble(balance) + 1));
        click(transfer, R.id.btn_sure_transfer);
        assertEquals("您的余额不足！", toast());
        type(transfer, R.id.et_transfer_number, "100");
        click(transfer, R.id.btn_sure_transfer);
        // A payable 100 starts the password screen, with type "transfer" telling it which payment
        // it confirms.
        Intent password = next(transfer);
        assertEquals("transfer", password.getStringExtra("type"));
        BalancePaidActivity paid = open(BalancePaidActivity.class, password);
        // A password other than PASSWORD must be refused by toast while the screen stays open for
        // the retry.
        type(paid, R.id.met_password, "654321");
        click(paid, R.id.btn_sure_pay);
        waitUntil(() -> "支付密码错误".equals(toast()));
        type(paid, R.id.met_password, PASSWORD);
        click(paid, R.id.btn_sure_pay);
        // After the right password, the password screen itself starts the success screen, which
        // shows seller 2's name and the amount with two decimals.
        PaymentBalanceSuccessActivity done = open(PaymentBalanceSuccessActivity.class, next(paid));
        assertEquals("花样面料坊", text(done, R.id.tv_receiver_info));
        assertEquals("¥100.00", text(done, R.id.tv_amount_again));
    }

    // job 20: digits pasted after one decimal of the amount are cut to two; a digit typed over a selected decimal replaces it
    @Test
    public void transferAmountKeepsTwoDecimals() {
        login("13800000003");
        TransferActivity transfer = open(TransferActivity.class, new Intent().putExtra("sellerId", "2"));
        EditText amount = transfer.findViewById(R.id.et_transfer_number);
        amount.setText("3.4");
        // Appending after setText acts as a paste after one decimal: 3.4 plus 567 must end as
        // 3.45, keeping only the digit that fits two decimals.
        amount.getText().append("567");
        assertEquals("3.45", amount.getText().toString());
        // Index 3 of 3.45 is the second decimal 5, so replacing it with 9 gives 3.49; a full field
        // must still accept a replacement.
        amount.getText().replace(3, 4, "9");
        assertEquals("3.49", amount.getText().toString());
    }

    // job 58: a quick order needs a price above 0; created, it hands its order id back to its caller
    @Test
    public void quickOrder() {
        login(BUYER);
        QuickOrderActivity quick = open(QuickOrderActivity.class, new Intent().putExtra("sellerId", "2"));
        type(quick, R.id.et_quick_order_title, "府绸打样");
        type(quick, R.id.et_quick_order_price, "0");
        // A price of 0 is refused by toast before any order is created.
        click(quick, R.id.btn_creat_order);
        assertEquals("创建订单价格不能为0！", toast());
        type(quick, R.id.et_quick_order_price, "88.5");
        click(quick, R.id.btn_creat_order);
        // With 88.5 the screen creates the order and finishes, handing back
        // QUICK_ORDER_RESULT_CODE and a userOrderId of digits only.
        waitUntil(quick::isFinishing);
        assertEquals(StateCodeConfig.QUICK_ORDER_RESULT_CODE, shadowOf(quick).getResultCode());
        assertTrue(shadowOf(quick).getResultIntent().getStringExtra("userOrderId").matches("\\d+"));
    }

    // job 58: digits pasted after the price's point keep two decimals
    @Test
    public void quickOrderPriceKeepsTwoDecimals() {
        // No login is needed, because only the input rule of the price field is checked.
        QuickOrderActivity quick = open(QuickOrderActivity.class, new Intent().putExtra("sellerId", "2"));
        EditText price = quick.findViewById(R.id.et_quick_order_price);
        price.setText("88.");
        // 88. plus 456 must keep two decimals, ending as 88.45.
        price.getText().append("456");
        assertEquals("88.45", price.getText().toString());
    }

    // job 58: a fast order with a photo, a price and a picked carriage is placed; its detail shows it awaiting payment
    @Test
    public void fastOrder() throws Exception {
        photoToPick();
        login(BUYER);
        FastOrderActivity fast = open(FastOrderActivity.class, new Intent().putExtra("targetId", "2"));
        // The header names the seller once target 2 has loaded, and the photo list is used only
        // after that.
        waitUntil(() -> "下单给：花样面料坊".equals(text(fast, R.id.tv_shop_name)));
        settle();
        RecyclerView images = fast.findViewById(R.id.rv_select_iamge);
        images.getChildAt(0).findViewById(R.id.iv_upload_photo).performClick();
        popup().findViewById(R.id.tv_select_form_album).performClick();
        type(fast, R.id.et_price, "66");
        type(fast, R.id.et_memo, "要白色");
        click(fast, R.id.btn_select_carriage);
        // The carriage screen's Intent is read at once after the click, not waited for with next.
        Intent pick = last(fast);
        ReleaseSelectActivity carriage = open(ReleaseSelectActivity.class, pick);
        RecyclerView rows = carriage.findViewById(R.id.rv_release_select);
        // Three carriage choices must be listed before 卖家包邮 is picked.
        waitUntil(() -> rows.getChildCount() == 3);
        rowWith(rows, "卖家包邮").performClick();
        // The carriage choice reaches the fast order only through receiveResult, since the
        // screen's result is not delivered on its own here.
        shadowOf(fast).receiveResult(pick, shadowOf(carriage).getResultCode(), shadowOf(carriage).getResultIntent());
        click(fast, R.id.btn_submit_order);
        waitUntil(fast::isFinishing);
        Intent result = shadowOf(fast).getResultIntent();
        assertEquals(14, shadowOf(fast).getResultCode());
        // The memo sent back joins the buyer's note and the chosen carriage with a newline, as 要白色
        // then 运费：卖家包邮.
        assertEquals("要白色\n运费：卖家包邮", result.getStringExtra("memo"));
        // The detail is opened with the returned orderId and type "send", and must show the new
        // order as waiting for payment.
        FastOrderDetailActivity detail = open(FastOrderDetailActivity.class,
                new Intent().putExtra("orderId", result.getStringExtra("orderId")).putExtra("type", "send"));
        waitUntil(() -> "等待付款".equals(text(detail, R.id.tv_order_type)));
        assertEquals("样布订单", text(detail, R.id.tv_shop_name));
    }

    // job 58: a digit typed after a pasted third decimal of the fast order's price is refused instead of crashing the screen
    @Test
    public void fastOrderPriceAfterPastedDecimals() {
        login(BUYER);
        FastOrderActivity fast = open(FastOrderActivity.class, new Intent().putExtra("targetId", "2"));
        EditText price = fast.findViewById(R.id.et_price);
        // setText bypasses typing, so the field can hold three decimals; the digit appended after
        // them must be dropped, leaving 66.505 unchanged instead of crashing.
        price.setText("66.505");
        price.getText().append("1");
        assertEquals("66.505", price.getText().toString());
    }

    // job 58: a month of the income records lists that month's income; a note saved on a scan transfer stays
    @Test
    public void monthIncome() {
        login(SELLER);
        PaymentRecordActivity months = open(PaymentRecordActivity.class, null);
        RecyclerView list = months.findViewById(R.id.rv_payment_record);
        waitUntil(() -> list.getChildCount() > 0);
        // The June 2024 row opens that month's income list; its Intent is kept so the same month
        // can be reopened later.
        rowWith(list, "2024-06-01-2024-06-30").performClick();
        Intent month = last(months);
        DailyIncomeActivity income = open(DailyIncomeActivity.class, month);
        // The month must hold two records summing to 380.00.
        waitUntil(() -> "共计2笔，合计".equals(text(income, R.id.tv_payment_num)));
        assertEquals("380.00", text(income, R.id.tv_payment_money));
        RecyclerView records = income.findViewById(R.id.rv_daily_income);
        // The note field of the +150.00 record is hidden until its show button is pressed, so the
        // wait checks that it is on screen before text is set.
        rowWith(records, "+150.00").findViewById(R.id.iv_month_show_msg).performClick();
        waitUntil(() -> rowWith(records, "+150.00").findViewById(R.id.et_month_msg).isShown());
        ((TextView) rowWith(records, "+150.00").findViewById(R.id.et_month_msg)).setText("已开票");
        rowWith(records, "+150.00").findViewById(R.id.tv_month_save_msg).performClick();
        waitUntil(() -> "保存成功".equals(toast()));
        // A new income screen for the same month reloads the records, so the saved note has to
        // come back from storage.
        DailyIncomeActivity again = open(DailyIncomeActivity.class, month);
        RecyclerView saved = again.findViewById(R.id.rv_daily_income);
        waitUntil(() -> withText(saved, "+150.00") != null);
        rowWith(saved, "+150.00").findViewById(R.id.iv_month_show_msg).performClick();
        // The note shows only after the record is expanded again, and 已开票 must then be found in
        // the list.
        waitUntil(() -> withText(saved, "已开票") != null);
    }
}
