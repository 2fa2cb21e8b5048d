/*
 * Tests three security-center jobs: changing the phone number, setting a first pay password and
 * cancelling the account. Each test logs in, opens SecurityCenterActivity and follows each screen
 * it starts through next. Each SMS code is read from StubServer once it has been issued for that
 * number. The steps have to run in this order, because each screen is opened from the intent that
 * the previous screen started.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.ChangePayPasswordActivity;
import elvotra.fyh88.com.ui.ChangePhoneFirstActivity;
import elvotra.fyh88.com.ui.ChangePhoneSecondActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.PayPasswordActivity;
import elvotra.fyh88.com.ui.SecurityCenterActivity;
import elvotra.fyh88.stub.server.StubServer;

public class SecurityJobsTest extends JobTest {

    /**
     * Checks that the intent `from` started names exactly the expected class, then opens that
     * class with the same intent, so the extras it carries reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = startedSoon(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * The code is sent asynchronously, so this polls StubServer until a code exists for this phone
     * before typing it; the settle calls before and after let pending work finish.
     */
    private static void typeCode(Activity screen, String phone) {
        settle();
        click(screen, R.id.btn_sms_code);
        waitUntil(() -> StubServer.smsCode(phone) != null);
        settle();
        type(screen, R.id.et_sms_code, StubServer.smsCode(phone));
    }

    // job 43: the phone number changes after codes to the old and the new number; the new one logs in
    @Test
    public void changePhone() {
        login("13800000003");
        SecurityCenterActivity center = open(SecurityCenterActivity.class, null);
        click(center, R.id.rl_change_phone);
        ChangePhoneFirstActivity first = next(center, ChangePhoneFirstActivity.class);
        typeCode(first, "13800000003");
        // The shown number keeps the first three and last four digits: 13800000003 becomes
        // 138****0003.
        assertEquals("138****0003", ((TextView) first.findViewById(R.id.tv_phone_num)).getText().toString());
        click(first, R.id.btn_change_phone_next);
        ChangePhoneSecondActivity second = next(first, ChangePhoneSecondActivity.class);
        type(second, R.id.et_new_phone_number, "13900000006");
        typeCode(second, "13900000006");
        click(second, R.id.btn_change_phone_sure);
        waitUntil(() -> "修改成功".equals(toast()));
        // Logging in with the new number is what proves the change took effect.
        login("13900000006");
    }

    // job 43: without a pay password the SMS code leads to setting one; then the pay-password screen opens
    @Test
    public void setPayPassword() {
        login("13800000005");
        SecurityCenterActivity center = open(SecurityCenterActivity.class, null);
        click(center, R.id.rl_change_pay_password);
        // The pay-password row reuses the SMS-code screen of the phone change.
        ChangePhoneFirstActivity first = next(center, ChangePhoneFirstActivity.class);
        // The toast is checked as soon as the screen opens, before any code is typed, since it
        // fires for an account with no pay password.
        assertEquals("您未设置支付密码，请先设置", toast());
        typeCode(first, "13800000005");
        click(first, R.id.btn_change_phone_next);
        ChangePayPasswordActivity set = next(first, ChangePayPasswordActivity.class);
        type(set, R.id.et_new_password, "654321");
        type(set, R.id.et_new_password_again, "654321");
        click(set, R.id.btn_sure_password);
        // Confirming starts a screen whose "type" extra is "mine".
        assertEquals("mine", startedSoon(set).getStringExtra("type"));
        assertEquals("支付密码设置成功", toast());
        // With a password now set, the same row leads to PayPasswordActivity instead of the SMS
        // step.
        click(center, R.id.rl_change_pay_password);
        next(center, PayPasswordActivity.class);
    }

    // job 43: cancelling the account with the SMS code removes it, so it can no longer log in
    @Test
    public void cancelAccount() {
        login(BUYER);
        SecurityCenterActivity center = open(SecurityCenterActivity.class, null);
        assertEquals("注销账户", ((TextView) ((ViewGroup) center.findViewById(R.id.rl_account_cancellation)).getChildAt(0)).getText().toString());
        click(center, R.id.rl_account_cancellation);
        ChangePhoneFirstActivity first = next(center, ChangePhoneFirstActivity.class);
        typeCode(first, BUYER);
        click(first, R.id.btn_change_phone_next);
        // The next button shows a confirmation dialog first; nothing is removed until it is
        // accepted.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        press("确定");
        assertEquals("main", startedSoon(first).getStringExtra("type"));
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_user_name, BUYER);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // The old credentials are refused afterwards, which shows the account is gone.
        waitUntil(() -> "用户名或密码错误".equals(toast()));
    }
}
