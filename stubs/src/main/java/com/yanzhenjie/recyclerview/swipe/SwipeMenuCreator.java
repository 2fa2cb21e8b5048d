// Stand-in for the swipe-menu RecyclerView's SwipeMenuCreator (library not served): fills the
// left and right menus of each new row of a view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
