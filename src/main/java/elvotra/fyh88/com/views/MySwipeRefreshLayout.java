/*
 * Lets horizontal drags reach child views instead of starting a refresh. The down position is
 * recorded, and later events are compared against it.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float lastx = 0;
    float lasty = 0;
    /**
     * Set once a horizontal drag reaches 100 pixels, and cleared only on the next ACTION_DOWN.
     */
    boolean ismovepic = false;

    // 横向滑动时不拦截，交给子View处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastx = ev.getX();
            lasty = ev.getY();
            ismovepic = false;
            return super.onInterceptTouchEvent(ev);
        }


        final int action = MotionEventCompat.getActionMasked(ev);


        int xspace = (int) Math.abs(ev.getX() - lastx);
        int yspace = (int) Math.abs(ev.getY() - lasty);
        float yy = ev.getY();

        // Down at (0,0) and then a move to (120,30) gives 120 > 30, so the flag is set. A later
        // move to (130,200) is vertical, but it is still not intercepted.
        if (xspace > yspace) {
            if (xspace >= 100) {

                ismovepic = true;
            }
            return false;
        }
        if (ismovepic) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
