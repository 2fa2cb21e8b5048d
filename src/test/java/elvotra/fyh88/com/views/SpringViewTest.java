/*
 * Before each test, builds one SpringView with a content child, the default header and footer and
 * a listener that counts refresh and load calls, then gives it a fixed 480×800 layout. The tests
 * send it synthetic touch drags and check those counters and the scroll offset. A short pull must
 * leave both counts at zero and the view unscrolled, while a long pull must fire exactly one of
 * the two callbacks.
 */
package elvotra.fyh88.com.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A long enough pull down refreshes, a pull up loads more; a short pull springs back unreported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringViewTest {

    private SpringView springView;
    /**
     * Incremented by the listener, so each test reads how many times each callback fired.
     */
    private int refreshes, loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        springView = new SpringView(context);
        springView.addView(new View(context));
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadmore() {
                loads++;
            }
        });
        // Measured and laid out by hand, since the view is never attached to a window and would
        // otherwise keep a zero size.
        springView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 480, 800);
    }

    /**
     * Sends a down, ten evenly spaced moves and an up, all at x 100; for drag(100, 700), each move
     * steps 60 pixels.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnlyWhenFarEnough() {
        // A 20 pixel pull fires no refresh and springs back to scroll 0.
        drag(400, 420);
        assertEquals(0, refreshes);
        assertEquals(0, springView.getScrollY());

        // A 600 pixel pull fires one refresh and no load.
        drag(100, 700);
        assertEquals(1, refreshes);
        assertEquals(0, loads);
        // Ending the refresh returns the view to scroll 0.
        springView.onFinishFreshAndLoad();
        assertEquals(0, springView.getScrollY());
    }

    @Test
    public void pullUpLoadsMore() {
        // Dragging up 600 pixels fires one load and no refresh.
        drag(700, 100);
        assertEquals(1, loads);
        assertEquals(0, refreshes);
    }
}
