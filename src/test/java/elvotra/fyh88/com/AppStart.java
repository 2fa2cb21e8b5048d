/*
 * Walks the app from first launch through each main tab and saves a picture of every screen. Each
 * step taps a view, lets the main looper run or waits on a condition, and only then calls shot, so
 * the picture shows the screen after its requests have answered.
 */
package elvotra.fyh88.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.SplashActivity;

/**
 * The README's start command: the launcher under Robolectric against the stand-in backend, a first launch through
 * consent to the main screen and each of its tabs, a PNG of each screen under target/screens.
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends JobTest {

    /**
     * Relative to the directory the test runs in.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        SplashActivity splash = open(SplashActivity.class, null);
        shot(splash, "1-consent");
        click(splash, R.id.btn_sure_user_guide);
        shot(splash, "2-splash");
        // Moves the paused main looper's clock on four seconds, running whatever the splash posted
        // with a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Built from the Intent the splash started, not opened directly.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, started(splash)).setup().get();
        // The home feed counts as loaded once its adapter has rows.
        waitUntil(() -> {
            RecyclerView feed = main.findViewById(R.id.rv_home);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        settle();
        shot(main, "3-home");
        click(main, R.id.rd_main_classify);
        settle();
        shot(main, "4-categories");
        // Logs in as the buyer seed account before the cart and mine tabs open.
        login(BUYER);
        click(main, R.id.rd_main_shopping_cart);
        settle();
        shot(main, "5-cart");
        click(main, R.id.rd_main_mine);
        settle();
        shot(main, "6-mine");
        System.out.println("Screenshots of the start: " + screens.getAbsolutePath());
    }

    private void shot(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        // Applied before drawing so the picture shows the content below the status bar.
        statusBarInset(screen);
        // The qualifiers give 360x640 dp at xhdpi, twice the base density, so a 720x1280 px
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality argument changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
