// Stand-in for the swipe-menu RecyclerView's menu click listener (library not served).
// direction: -1 for an item of the right menu, 1 for one of the left menu.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
