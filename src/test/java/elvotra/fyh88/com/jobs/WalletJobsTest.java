package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static elvotra.fyh88.com.jobs.Screens.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AddNewBankCardActivity;
import elvotra.fyh88.com.ui.BankCardManagerActivity;
import elvotra.fyh88.com.ui.CommissionActivity;
import elvotra.fyh88.com.ui.CommissionDetailActivity;
import elvotra.fyh88.com.ui.MyCommissionGroupActivity;
import elvotra.fyh88.com.ui.MyPropertyActivity;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.VerifyPersonActivity;
import elvotra.fyh88.com.ui.WithdrawDepositActivity;

public class WalletJobsTest extends JobTest {

    // job 40: the wallet shows the balance and today's income and hands the balance to the withdrawal
    @Test
    public void wallet() {
        login("13800000003");
        MyPropertyActivity wallet = open(MyPropertyActivity.class, null);
        waitUntil(() -> "¥ 300.00".equals(text(wallet, R.id.tv_my_property)));
        settle();
        assertEquals("今日0笔收入,共计0.00元", text(wallet, R.id.tv_today_income));
        click(wallet, R.id.rl_withdraw_deposit);
        Intent next = last(wallet);
        assertEquals(WithdrawDepositActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300.00", next.getStringExtra("money"));
    }

    // job 40: an account without a verified identity is sent to verify before it can withdraw
    @Test
    public void withdrawNeedsVerification() {
        login(BUYER);
        MyPropertyActivity wallet = open(MyPropertyActivity.class, null);
        waitUntil(() -> "¥ 2000.00".equals(text(wallet, R.id.tv_my_property)));
        settle();
        click(wallet, R.id.rl_withdraw_deposit);
        Intent next = last(wallet);
        assertEquals(VerifyPersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("person", next.getStringExtra("type"));
    }

    // job 41: a personal card bound with the picked bank is listed among the cards
    @Test
    public void addBankCard() {
        login(SELLER);
        BankCardManagerActivity cards = open(BankCardManagerActivity.class, null);
        settle();
        click(cards, R.id.iv_add_new_card);
        AddNewBankCardActivity add = open(AddNewBankCardActivity.class, last(cards));
        settle();
        type(add, R.id.et_add_bank_account, "陈花样");
        type(add, R.id.et_add_bank_status_number, "33060019880808002X");
        click(add, R.id.rl_select_bank);
        Intent pick = last(add);
        ReleaseSelectActivity banks = open(ReleaseSelectActivity.class, pick);
        RecyclerView rows = banks.findViewById(R.id.rv_release_select);
        waitUntil(() -> rows.getChildCount() == 4);
        rowWith(rows, "中国建设银行").performClick();
        shadowOf(add).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(add, R.id.et_bank_address, "柯桥支行");
        type(add, R.id.et_add_bank_card_number, "6217000000000002");
        type(add, R.id.et_add_bank_card_number_again, "6217000000000002");
        click(add, R.id.btn_sure_bank_card);
        waitUntil(add::isFinishing);
        assertEquals("绑定成功", toast());
        BankCardManagerActivity again = open(BankCardManagerActivity.class, null);
        RecyclerView list = again.findViewById(R.id.rv_bank_card_manager);
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(withText(list, "0002") != null);
    }

    // job 41: on the business page the bank picker only opens the picker, with no tip from the form's checks
    @Test
    public void businessBankPickerOnlyPicks() {
        login(SELLER);
        AddNewBankCardActivity add = open(AddNewBankCardActivity.class, null);
        settle();
        ((ViewPager) add.findViewById(R.id.vp_add_new_bank)).setCurrentItem(1);
        settle();
        for (androidx.fragment.app.Fragment page : add.getSupportFragmentManager().getFragments()) {
            if (page instanceof elvotra.fyh88.com.fragment.AddBusinessAccountFragment) {
                page.getView().findViewById(R.id.rl_select_bank).performClick();
            }
        }
        assertEquals(ReleaseSelectActivity.class.getName(), last(add).getComponent().getClassName());
        assertEquals(null, toast());
    }

    // job 41: a withdrawal to the bound card takes the amount off the balance
    @Test
    public void withdraw() {
        login(SELLER);
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, new Intent().putExtra("money", "800.00"));
        waitUntil(() -> "0001".equals(text(withdraw, R.id.tv_bank_number)));
        type(withdraw, R.id.et_withdraw_deposit_number, "900");
        assertEquals("对不起，您输入提取额大于余额", toast());
        assertEquals("800.00", text(withdraw, R.id.et_withdraw_deposit_number));
        type(withdraw, R.id.et_withdraw_deposit_number, "100");
        click(withdraw, R.id.btn_withdraw_deposit);
        waitUntil(withdraw::isFinishing);
        assertEquals("您的提现请求已提交", toast());
        MyPropertyActivity wallet = open(MyPropertyActivity.class, null);
        waitUntil(() -> "¥ 700.00".equals(text(wallet, R.id.tv_my_property)));
    }

    // job 41: with the backend out of reach the withdrawal screen closes its wait dialog and says so
    @Test
    public void withdrawWithoutBackend() {
        login(SELLER);
        stopBackend();
        try {
            open(WithdrawDepositActivity.class, new Intent().putExtra("money", "800.00"));
            waitUntil(() -> "网络异常".equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            startBackend();
        }
    }

    // job 42: commission totals load, the detail lists the commission, the team lists its member
    @Test
    public void commissionAndTeam() throws Exception {
        login(SELLER);
        CommissionActivity commission = open(CommissionActivity.class, null);
        waitUntil(() -> "120.00".equals(text(commission, R.id.tv_total_commission)));
        assertEquals("35.50", text(commission, R.id.tv_projected_income));
        click(commission, R.id.tv_commission_detail);
        CommissionDetailActivity detail = open(CommissionDetailActivity.class, last(commission));
        ViewGroup pages = detail.findViewById(R.id.vp_commission_detail);
        waitUntil(() -> withText(pages, "+12.00") != null);
        // The stand-in answers sooner than a backend across a network: hold its answer back until the screen's first
        // layout has made the pager's pages, as a remote answer comes after the first frame on a device.
        android.os.MessageQueue queue = android.os.Looper.getMainLooper().getQueue();
        int barrier = (int) queue.getClass().getMethod("postSyncBarrier").invoke(queue);
        MyCommissionGroupActivity team = open(MyCommissionGroupActivity.class, null);
        queue.getClass().getMethod("removeSyncBarrier", int.class).invoke(queue, barrier);
        waitUntil(() -> "花样面料坊".equals(text(team, R.id.tv_appbar_title)));
        assertEquals("1", text(team, R.id.tv_total_member));
        View direct = ((MyCommissionGroupActivity.MyAdapter) ((ViewPager) team.findViewById(R.id.vp_commission_group)).getAdapter()).getItem(0).getView();
        waitUntil(() -> withText(direct, "张设计") != null);
    }
}
