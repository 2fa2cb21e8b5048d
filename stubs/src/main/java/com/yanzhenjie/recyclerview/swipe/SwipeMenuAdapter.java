// Stand-in for the swipe-menu RecyclerView's SwipeMenuAdapter (library not served), on androidx
// RecyclerView. Each new row is the subclass's content view; in a SwipeMenuRecyclerView with a menu
// creator that gives it menu items, the row is that content view with its menus beside it, and the
// subclass makes its view holder on the row.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).swipeMenuCreator != null) {
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            ((SwipeMenuRecyclerView) parent).swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (!leftMenu.items.isEmpty() || !rightMenu.items.isEmpty()) {
                row = new SwipeMenuLayout((SwipeMenuRecyclerView) parent, row, leftMenu, rightMenu);
            }
        }
        return onCompatCreateViewHolder(row, viewType);
    }
}
