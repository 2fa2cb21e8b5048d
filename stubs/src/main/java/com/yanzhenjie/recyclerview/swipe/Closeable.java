// Stand-in for the swipe-menu RecyclerView's Closeable (library not served): a row whose menu
// can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
