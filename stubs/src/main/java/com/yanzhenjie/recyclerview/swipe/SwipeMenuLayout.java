// Part of the swipe-menu RecyclerView stand-in (library not served): one row, the content view
// with its left and right menus hidden beside it. A horizontal drag slides the content and shows
// the menu of that side; on release the menu opens when shown past half, else closes.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class SwipeMenuLayout extends FrameLayout implements Closeable {
    private static final int RIGHT = -1;
    private static final int LEFT = 1;

    private final SwipeMenuRecyclerView recyclerView;
    private final View content;
    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;
    private final int touchSlop;
    private ValueAnimator animator;
    private float downX, downY, startOffset;
    private boolean dragging;
    // Above 0 the left menu shows, below 0 the right one.
    private float offset;

    SwipeMenuLayout(SwipeMenuRecyclerView recyclerView, View content, SwipeMenu left, SwipeMenu right) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.content = content;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        RecyclerView.LayoutParams rowParams = params instanceof MarginLayoutParams
                ? new RecyclerView.LayoutParams((MarginLayoutParams) params)
                : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(rowParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                rowParams.height == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        leftMenu = menu(left, LEFT, Gravity.START);
        rightMenu = menu(right, RIGHT, Gravity.END);
    }

    private LinearLayout menu(SwipeMenu menu, final int direction, int gravity) {
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.backgroundDrawable != 0) {
                button.setBackgroundResource(item.backgroundDrawable);
            }
            button.setGravity(Gravity.CENTER);
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.onMenuItemClick(SwipeMenuLayout.this, menuPosition, direction);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.width, item.height);
            params.gravity = Gravity.CENTER_VERTICAL;
            layout.addView(button, params);
        }
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return layout;
    }

    @Override
    public void smoothCloseMenu() {
        smoothTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        if (track(ev) || wasDragging) {
            // The drag owns the gesture: no press or click for it.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(ev);
        }
        return true;
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setOffset(startOffset + dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // In this stub only the release position decides open or closed; the library's
                    // layout also opens or closes a menu on a fast fling, whatever the distance
                    // dragged.
                    smoothTo(offset < -rightMenu.getWidth() / 2f ? -rightMenu.getWidth()
                            : offset > leftMenu.getWidth() / 2f ? leftMenu.getWidth() : 0);
                    return true;
                }
                break;
        }
        return dragging;
    }

    private void smoothTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = Math.max(-rightMenu.getWidth(), Math.min(leftMenu.getWidth(), value));
        content.setTranslationX(offset);
        leftMenu.setTranslationX(offset - leftMenu.getWidth());
        rightMenu.setTranslationX(offset + rightMenu.getWidth());
    }
}
