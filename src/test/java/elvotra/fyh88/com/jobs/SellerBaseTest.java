package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

/** Base of the seller's job tests: logged in as the main seller, with ways to reach list rows, popups and dialogs. */
public abstract class SellerBaseTest extends JobTest {

    @Before
    public void seller() {
        login(SELLER);
    }

    /** Picks the row showing text in the ReleaseSelectActivity the screen started, and hands its answer back. */
    static void pick(Activity screen, String text) {
        Intent intent = started(screen);
        ReleaseSelectActivity picker = open(ReleaseSelectActivity.class, intent);
        RecyclerView rv = picker.findViewById(R.id.rv_release_select);
        lay(rv);
        tap(rv, text);
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The list of the pager page at index (pages are added in order). */
    static RecyclerView page(FragmentActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.rv_all_order) != null && index-- == 0) {
                return f.getView().findViewById(R.id.rv_all_order);
            }
        }
        throw new AssertionError("no page");
    }

    /** Points the album stand-in (GalleryFinal) at a new folder holding a small image file under each name. */
    static void photos(String... names) {
        try {
            java.io.File dir = java.nio.file.Files.createTempDirectory("photos").toFile();
            for (String name : names) {
                java.nio.file.Files.write(new java.io.File(dir, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
            }
            System.setProperty("galleryfinal.dir", dir.getPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView rv, int position) {
        lay(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows text. */
    static View rowWith(RecyclerView rv, String text) {
        lay(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The first shown view under root whose text is text. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the view showing text, or the nearest of its parents that takes taps. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the stand-in backend in the logged-in session: the answer as text. */
    static String backend(String method, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ConfigOptions.SERVER + "/app/" + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("FYH-Session-Id", SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
