/*
 * Walks the login, SMS login, staff login, registration and password-recovery screens end to end
 * against StubServer, using the shared JobTest helpers to open screens, type, click and wait.
 * Results are checked through toasts, the intents a screen starts and the values saved in shared
 * preferences. next follows a screen to the one it started, land hands an intent to an
 * already-built main screen the way a singleTask launch would, and requestCode gets a real SMS
 * code from the server for a phone number. The tests rely on accounts the server already knows
 * (BUYER, SELLER and the recovered number) and on PASSWORD for them.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AddFriendActivity;
import elvotra.fyh88.com.ui.ForgetPasswordActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.LoginWithMSActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.RegisterActivity;
import elvotra.fyh88.com.ui.StaffLoginActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.stub.server.StubServer;

public class AccountJobsTest extends JobTest {

    private static String saved(String key) {
        // Reads through the app's own preference utility, so it sees exactly what the login
        // screens wrote.
        return SharedPreferenceUtils.takeSharedPreferences(app(), key);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the last intent the screen started. The assertion then fails with both class names
        // if the flow went to a different screen.
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opening with that same intent passes on whatever extras the previous screen added.
        return open(screen, intent);
    }

    /** Android hands a start of the main screen to the one already open (singleTask, as the manifest says): onNewIntent. */
    private static NewMainActivity land(ActivityController<NewMainActivity> main, Intent intent) {
        // Checks that the manifest really declares singleTask before the test imitates it. Without
        // that, delivering through newIntent would not match what Android does on a device.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, intent.resolveActivityInfo(app().getPackageManager(), 0).launchMode);
        return main.newIntent(intent).get();
    }

    private static String requestCode(Activity screen, int phoneField, String phone) {
        // Lets the screen finish pending setup before the phone field is typed into.
        settle();
        type(screen, phoneField, phone);
        click(screen, R.id.btn_get_verify_code);
        // Sending the code is asynchronous. The test waits until the server has recorded a code
        // for this exact number, then settles again so the screen handles the reply before the
        // code is read.
        waitUntil(() -> StubServer.smsCode(phone) != null);
        settle();
        return StubServer.smsCode(phone);
    }

    // job 3: password login from the mine tab, its password hidden until the eye is tapped, saves the session, account and IM id, then closes
    @Test
    public void passwordLogin() {
        NewMainActivity main = open(NewMainActivity.class, null);
        click(main, R.id.rd_main_mine);
        LoginActivity login = next(main, LoginActivity.class);
        TextView password = login.findViewById(R.id.et_password);
        // The password starts masked; a tap on the eye removes the masking transformation.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.iv_visible_password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(login, R.id.et_user_name, BUYER);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals(BUYER, saved("userName"));
        // "1" is the IM id the server returns for BUYER. Finishing the screen alone would not
        // prove that this reply was stored.
        assertEquals("1", saved("IMId"));
        assertFalse(saved("sessionId").isEmpty());
    }

    // job 3: a wrong password shows the server's reason and saves no session
    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_user_name, BUYER);
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        // A refused login leaves sessionId at the empty string that saved returns for a key never
        // written.
        assertEquals("", saved("sessionId"));
    }

    // job 3: SMS login with the code the stand-in sent opens the mine tab
    @Test
    public void smsLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login_with_ms);
        LoginWithMSActivity sms = next(login, LoginWithMSActivity.class);
        String code = requestCode(sms, R.id.et_phone_num, SELLER);
        type(sms, R.id.et_security_code, code);
        click(sms, R.id.btn_forger_sure);
        // startedSoon waits for the next intent, because it is only started after the server
        // accepts the code.
        assertEquals("mine", startedSoon(sms).getStringExtra("type"));
    }

    // job 3: the main screen (singleTask) closes the SMS screen over it, and the new login stays saved
    @Test
    public void smsLoginOutlivesItsScreen() {
        // Built through a controller rather than open, so the test can later pause, stop and
        // destroy this screen itself.
        ActivityController<LoginWithMSActivity> sms = Robolectric.buildActivity(LoginWithMSActivity.class).setup();
        String code = requestCode(sms.get(), R.id.et_phone_num, SELLER);
        type(sms.get(), R.id.et_security_code, code);
        click(sms.get(), R.id.btn_forger_sure);
        startedSoon(sms.get());
        // Tearing the screen down after it started the main screen must not undo the session
        // already saved.
        sms.pause().stop().destroy();
        assertFalse(saved("sessionId").isEmpty());
    }

    // job 3: a mistyped SMS code fails the app's own check digit and is never sent
    @Test
    public void smsLoginWrongCode() {
        LoginWithMSActivity sms = open(LoginWithMSActivity.class, null);
        String code = requestCode(sms, R.id.et_phone_num, SELLER);
        // Changes only the sixth character, so the code is surely wrong: 9 becomes 8 and any other
        // character goes up by one, e.g. 123455 becomes 123456. This assumes codes of at least six
        // characters.
        type(sms, R.id.et_security_code, code.substring(0, 5) + (code.charAt(5) == '9' ? '8' : (char) (code.charAt(5) + 1)));
        click(sms, R.id.btn_forger_sure);
        assertEquals("验证码错误", toast());
        // No intent is started, so the refusal happens before any login result is acted on.
        assertNull(started(sms));
    }

    // job 3: a shop assistant picks the shop by name, logs in as name@SHOP#id and gets the seller-only mine tab
    @Test
    public void staffLogin() {
        // The main screen exists before the staff login starts, so land can deliver the later home
        // intent to it as onNewIntent.
        ActivityController<NewMainActivity> shell = Robolectric.buildActivity(NewMainActivity.class).setup();
        StaffLoginActivity staff = open(StaffLoginActivity.class, null);
        click(staff, R.id.rl_select);
        // The shop picker is the search screen, opened with the intent the staff screen started.
        Intent pick = started(staff);
        AddFriendActivity search = open(AddFriendActivity.class, pick);
        type(search, R.id.et_add_new_friend, "花样");
        click(search, R.id.rl_search_hint);
        RecyclerView shops = search.findViewById(R.id.rv_add_friend_reason);
        waitUntil(() -> shops.getChildCount() > 0);
        // Picks the first shop the search returned, which sets the search screen's result.
        shops.getChildAt(0).performClick();
        // Robolectric does not route results between screens, so the search screen's result code
        // and intent are handed to the staff screen by hand.
        shadowOf(staff).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        type(staff, R.id.et_user_name, "xiaoli");
        type(staff, R.id.et_password, PASSWORD);
        click(staff, R.id.btn_staff_login);
        Intent home = startedSoon(staff);
        assertEquals("mine", home.getStringExtra("type"));
        // The saved user name joins the typed name with the chosen shop's id, here 2, as
        // xiaoli@SHOP#2.
        assertEquals("xiaoli@SHOP#2", saved("userName"));
        NewMainActivity main = land(shell, home);
        // The seller section appears only after the main screen has loaded the profile for the new
        // session, so the test waits for it.
        waitUntil(() -> main.findViewById(R.id.ll_mine_sell).getVisibility() == View.VISIBLE);
        settle();
        click(main, R.id.tv_change);
        // Tapping the switch is refused with a toast for staff accounts.
        assertEquals("员工不可切换为买家状态", toast());
    }

    // job 4: registering with the SMS code creates an account that can then log in
    @Test
    public void register() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // A number not yet known to the server, so a code can be sent for it.
        String phone = "13900000009";
        String code = requestCode(register, R.id.et_phone_num, phone);
        type(register, R.id.et_security_code, code);
        // The password mixes letters and digits, which the registration check requires.
        type(register, R.id.et_set_password, "abc123");
        type(register, R.id.et_sure_password, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_sure)).setChecked(true);
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("register", started(register).getStringExtra("type"));
        // Logging in with the new number and password proves the account was really created, not
        // just that the screen closed.
        LoginActivity again = open(LoginActivity.class, null);
        type(again, R.id.et_user_name, phone);
        type(again, R.id.et_password, "abc123");
        click(again, R.id.btn_login);
        waitUntil(again::isFinishing);
    }

    // job 4: a password of digits only is refused before anything is sent
    @Test
    public void registerNeedsLetterAndDigit() {
        RegisterActivity register = open(RegisterActivity.class, null);
        String code = requestCode(register, R.id.et_phone_num, "13900000008");
        type(register, R.id.et_security_code, code);
        type(register, R.id.et_set_password, "123456");
        type(register, R.id.et_sure_password, "123456");
        ((CheckBox) register.findViewById(R.id.cb_sure)).setChecked(true);
        // The toast is read straight after the click with no wait, because the digit-only password
        // is refused locally, before any request.
        click(register, R.id.btn_register);
        assertEquals(register.getString(R.string.register_password_error), toast());
    }

    // job 4: a number already registered gets no code
    @Test
    public void registerKnownNumberRefused() {
        RegisterActivity register = open(RegisterActivity.class, null);
        settle();
        type(register, R.id.et_phone_num, BUYER);
        click(register, R.id.btn_get_verify_code);
        // BUYER is already registered, so asking for a code is refused by the server rather than
        // sending one.
        waitUntil(() -> "该手机号已注册".equals(toast()));
    }

    // job 5: a new password set through the SMS code replaces the old one
    @Test
    public void recoverPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        String code = requestCode(forget, R.id.et_phone_num, "13800000003");
        type(forget, R.id.et_security_code, code);
        type(forget, R.id.et_set_password, "new123");
        type(forget, R.id.et_sure_password, "new123");
        click(forget, R.id.btn_forger_sure);
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("main", started(forget).getStringExtra("type"));
        LoginActivity again = open(LoginActivity.class, null);
        type(again, R.id.et_user_name, "13800000003");
        type(again, R.id.et_password, "new123");
        click(again, R.id.btn_login);
        waitUntil(again::isFinishing);
    }

    // job 5: an unknown number gets no reset code
    @Test
    public void recoverUnknownNumberRefused() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class,
                new Intent().putExtra("title", "忘记密码").putExtra("num", ""));
        settle();
        type(forget, R.id.et_phone_num, "13900000007");
        click(forget, R.id.btn_get_verify_code);
        waitUntil(() -> "该手机号未注册".equals(toast()));
    }
}
