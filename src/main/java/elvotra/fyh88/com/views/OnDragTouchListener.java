/*
 * Tracks one gesture at a time in raw screen coordinates. DOWN records the start, MOVE shifts the
 * view by the change since the previous event once the finger has left the slop square, and UP
 * either reports a click or, after optional edge snapping, reports the total drag. Every move goes
 * through moveInsideParent, which clamps the position to the parent's bounds. onTouch always
 * returns true, so the view consumes every touch event and its own click listener does not fire.
 */
package elvotra.fyh88.com.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lets the user drag a view around inside its parent. A touch that moves less than the touch slop
 * counts as a click. With auto pull to border on, the view snaps to the nearer left or right edge
 * when released.
 */
public class OnDragTouchListener implements View.OnTouchListener {

    private boolean hasAutoPullToBorder;
    private OnDraggableClickListener mListener;
    private float downRawX, downRawY, lastRawX, lastRawY;
    private boolean isDragging;

    public OnDragTouchListener(boolean hasAutoPullToBorder) {
        this.hasAutoPullToBorder = hasAutoPullToBorder;
    }

    public void setHasAutoPullToBorder(boolean hasAutoPullToBorder) {
        this.hasAutoPullToBorder = hasAutoPullToBorder;
    }

    public void setOnDraggableClickListener(OnDraggableClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used rather than view-relative ones, because the view itself
                // moves under the finger.
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Nothing moves until the finger leaves a square of slop pixels around the down
                // point; once isDragging is set, later moves skip this check even if the finger
                // comes back.
                if (!isDragging && Math.abs(event.getRawX() - downRawX) < slop
                        && Math.abs(event.getRawY() - downRawY) < slop) {
                    break;
                }
                isDragging = true;
                // The target is the view's position plus the change since the last event: view at
                // x=100, last raw x 300, now 320, gives x=120 before clamping.
                moveInsideParent(v, v.getX() + event.getRawX() - lastRawX, v.getY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    if (mListener != null) {
                        mListener.onClick(v);
                    }
                    break;
                }
                if (hasAutoPullToBorder && v.getParent() instanceof ViewGroup) {
                    int parentWidth = ((ViewGroup) v.getParent()).getWidth();
                    // Compares the view's centre with the parent's: parent 1080 wide, view 100
                    // wide at x=600, centre 650 is not below 540, so x becomes 980.
                    float x = v.getX() + v.getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - v.getWidth();
                    moveInsideParent(v, x, v.getY());
                }
                if (mListener != null) {
                    // The deltas run from the down point to the release, truncated to int; they
                    // measure the finger, not where the view ends up after clamping or snapping.
                    mListener.onDragged(v, (int) (event.getRawX() - downRawX), (int) (event.getRawY() - downRawY));
                }
                break;
        }
        return true;
    }

    /**
     * Keeps the whole view inside its parent.
     */
    private void moveInsideParent(View v, float x, float y) {
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v.getParent();
            // When the parent is narrower than the view, the outer max puts x at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - v.getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - v.getHeight()));
        }
        v.setX(x);
        v.setY(y);
    }

    public interface OnDraggableClickListener {
        void onClick(View v);

        void onDragged(View v, int deltaX, int deltaY);
    }
}
