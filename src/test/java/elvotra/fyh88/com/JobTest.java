package elvotra.fyh88.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.stub.server.StubServer;

/**
 * Base of the job tests: the app's own screens against the stand-in backend, which each test class starts afresh
 * (seeded store) on the address the build hands the app through ConfigOptions.SERVER.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** Seed accounts of the stand-in backend (stubs/src/main/resources/stubserver/seed.json). */
    protected static final String BUYER = "13800000001", SELLER = "13800000002", PASSWORD = "123456";

    @BeforeClass
    public static void startBackend() {
        StubServer.start(URI.create(ConfigOptions.SERVER).getPort());
    }

    @AfterClass
    public static void stopBackend() {
        StubServer.stop();
    }

    /** EventBus's default instance is static and outlives each test: a fresh one keeps earlier tests' screens from later posts. */
    @After
    public void dropEventSubscribers() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting background requests answer, until the condition holds (10 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests a screen sent answer: waits until the main looper has been quiet for a while. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own login screen, as a user does, and returns once the session is saved. */
    protected static void login(String phone) {
        SharedPreferenceUtils.saveSPString(app(), "sessionId", "");
        elvotra.fyh88.com.ui.LoginActivity login = Robolectric.buildActivity(elvotra.fyh88.com.ui.LoginActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> !SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId").isEmpty());
        settle();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup().get();
    }

    /**
     * Hands the window the status bar's height as its top inset, as a device does (the theme's fitsSystemWindows keeps
     * the content below it); Robolectric hands it none. Returns that height.
     */
    protected static int statusBarInset(Activity screen) {
        int bar = app().getResources().getDimensionPixelSize(app().getResources().getIdentifier("status_bar_height", "dimen", "android"));
        screen.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, bar, 0, 0)).build());
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    /** The text of the QR code the app drew into view: the picture holds nothing but the code, so it is read as a pure one. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the given one started last, or null. */
    protected static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits until a screen has been started and returns its Intent. */
    protected static Intent startedSoon(Activity screen) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(screen)) != null);
        return next[0];
    }

    /** The content of the popup window shown last, or null. */
    protected static View popup() {
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown == null ? null : shown.getContentView();
    }

    /** Taps the button of the dialog shown last that reads exactly this label. */
    protected static void press(String label) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !label.contentEquals(((TextView) v).getText()));
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list whose view with this id shows the text, scrolled into view once the list has it. */
    protected static View row(RecyclerView rows, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                TextView view = holder == null ? null : holder.itemView.findViewById(id);
                found[0] = view != null && text.contentEquals(view.getText()) ? holder.itemView : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text of the view with this id in the row at this position, scrolled into view ("" while the list has no such row). */
    protected static String shown(RecyclerView rows, int position, int id) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Hands the result the picker finished with to the screen that started it for a result. */
    protected static void answer(Activity screen, Activity picker) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the view that asks for a photo and chooses the album in the popup that opens (see photoToPick). */
    protected static void pickPhoto(View tapped) {
        tapped.performClick();
        popup().findViewById(R.id.tv_select_form_album).performClick();
    }

    /** Puts one small picture in a new folder the photo picker stand-in answers from, and grants the camera and storage permissions. */
    protected static void photoToPick() throws IOException {
        File dir = Files.createTempDirectory("photos").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "sample.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("galleryfinal.dir", dir.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.write_perms_with_camera);
    }
}
