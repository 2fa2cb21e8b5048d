// Stand-in for the swipe-menu RecyclerView (library not served), on androidx RecyclerView. It
// keeps the menu creator that SwipeMenuAdapter asks for each new row, and reports a menu button
// tap with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    void onMenuItemClick(SwipeMenuLayout row, int menuPosition, int direction) {
        int adapterPosition = getChildAdapterPosition(row);
        if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
            swipeMenuItemClickListener.onItemClick(row, adapterPosition, menuPosition, direction);
        }
    }
}
