package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.fragment.NewHomeFragment;
import elvotra.fyh88.com.fragment.NewMineFragment;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.SplashActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.com.views.RollPagerView;

/** Jobs 1 and 2: the launch with its consent panel and guide pages, and the main shell with its four tabs. */
public class LaunchJobsTest extends JobTest {

    /** Job 1: a first launch asks for consent; agreeing saves it, plays the splash and opens the main screen. */
    @Test
    public void firstLaunchAgreesAndOpensTheMainScreen() {
        SplashActivity splash = open(SplashActivity.class, null);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_user_guide).getVisibility());
        click(splash, R.id.btn_sure_user_guide);
        assertEquals(View.GONE, splash.findViewById(R.id.rl_user_guide).getVisibility());
        assertEquals("111", SharedPreferenceUtils.takeSharedPreferences(app(), "sureGuide"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(NewMainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // a later launch skips the panel
        assertEquals(View.GONE, open(SplashActivity.class, null).findViewById(R.id.rl_user_guide).getVisibility());
    }

    /** Job 1: refusing three times closes the app; "再次查看" in between shows the terms again. */
    @Test
    public void refusingThreeTimesCloses() {
        SplashActivity splash = open(SplashActivity.class, null);
        click(splash, R.id.btn_refuse_user_guide);
        click(splash, R.id.btn_refuse_user_guide);
        assertEquals("再次查看", ((Button) splash.findViewById(R.id.btn_sure_user_guide)).getText().toString());
        assertFalse(splash.isFinishing());
        click(splash, R.id.btn_refuse_user_guide);
        assertTrue(splash.isFinishing());
        assertTrue(SharedPreferenceUtils.takeSharedPreferences(app(), "sureGuide").isEmpty());
    }

    /** Job 1: the guide pages end on a button to the main screen. */
    @Test
    public void guideLastPageLeadsToMain() {
        SplashActivity splash = open(SplashActivity.class, null);
        assertEquals(View.GONE, splash.findViewById(R.id.btn_goto_main).getVisibility());
        ((RollPagerView) splash.findViewById(R.id.rpv_splash)).getViewPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_goto_main).getVisibility());
        click(splash, R.id.btn_goto_main);
        assertEquals(NewMainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    /** Job 2: the home tab loads its feed; cart and mine ask a visitor to log in; once logged in, cart and mine open and Back returns home. */
    @Test
    public void mainShellTabs() {
        NewMainActivity main = open(NewMainActivity.class, null);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rd_main_home)).isChecked());
        waitUntil(() -> {
            RecyclerView feed = home(main).getView().findViewById(R.id.rv_home);
            return feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        click(main, R.id.rd_main_shopping_cart);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rd_main_home)).isChecked());
        click(main, R.id.rd_main_classify);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(NewMainActivity.CLASSIFY));

        login(BUYER);
        click(main, R.id.rd_main_shopping_cart);
        settle();
        click(main, R.id.rd_main_mine);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(NewMainActivity.MINE);
        assertTrue(mine instanceof NewMineFragment);
        settle();
        assertEquals("王小布", SharedPreferenceUtils.takeSharedPreferences(app(), "nickName"));
        // Back from mine, with the cart page built, goes to the home tab, Back again asks for one more press to leave
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rd_main_home)).isChecked());
        assertTrue(home(main).isVisible());
        assertFalse(mine.isVisible());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.leave_app), toast());
    }

    /** Job 2: an older app is asked to update; agreeing opens the current version's download on the backend. */
    @Test
    public void updatePromptOpensDownload() {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 87;
        NewMainActivity main = open(NewMainActivity.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        press("确定");
        Intent download = Screens.last(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().startsWith(ConfigOptions.SERVER + "/"));
    }

    /** Job 2: a saved account logs in again silently on start; a changed password clears it. */
    @Test
    public void silentReLogin() {
        SharedPreferenceUtils.saveSPString(app(), "userName", SELLER);
        SharedPreferenceUtils.saveSPString(app(), "password", PASSWORD);
        open(NewMainActivity.class, null);
        waitUntil(() -> !SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId").isEmpty());

        SharedPreferenceUtils.saveSPString(app(), "sessionId", "");
        SharedPreferenceUtils.saveSPString(app(), "password", "wrong");
        open(NewMainActivity.class, null);
        waitUntil(() -> SharedPreferenceUtils.takeSharedPreferences(app(), "userName").isEmpty());
        assertEquals("您的密码已修改，请重新登录", toast());
    }

    private static NewHomeFragment home(NewMainActivity main) {
        return (NewHomeFragment) main.getSupportFragmentManager().findFragmentByTag(NewMainActivity.HOME);
    }
}
