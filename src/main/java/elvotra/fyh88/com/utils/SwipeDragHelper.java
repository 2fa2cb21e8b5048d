package elvotra.fyh88.com.utils;

import android.content.Context;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Older front to SwipeMenuUtils: puts the swipe menu (delete, plus edit when type is 2) on the
 * rows of a list and reports a tapped menu item as (row position, menu position).
 */
public class SwipeDragHelper {

    private final SwipeMenuUtils swipeMenuUtils;
    private SwipeListener listener;

    /**
     * The older screens implement one of the two methods, so both have empty defaults.
     */
    public interface SwipeListener {
        default void onSwipe(int position, int direction) {
        }

        default void onMenuItemClick(int position, int menuPosition) {
        }
    }

    /**
     * height and width of the menu items are in dp.
     */
    public SwipeDragHelper(Context context, SwipeMenuAdapter adapter, SwipeMenuRecyclerView recyclerView,
                           int height, int width, int type) {
        swipeMenuUtils = new SwipeMenuUtils(context, adapter, recyclerView, height, width, type);
        swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(int adapterPosition, int menuPosition) {
                if (listener != null) {
                    listener.onSwipe(adapterPosition, menuPosition);
                    listener.onMenuItemClick(adapterPosition, menuPosition);
                }
            }
        });
    }

    public void attach() {
        swipeMenuUtils.initSwipe();
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void setOnMenuItemClickListener(SwipeListener listener) {
        this.listener = listener;
    }
}
