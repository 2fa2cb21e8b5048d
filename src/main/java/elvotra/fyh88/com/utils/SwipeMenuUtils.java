/*
 * Sets up swipe menus on a SwipeMenuRecyclerView: every row gets a right-side delete item, plus an
 * edit item when type is 2. Item sizes are given in dp at construction and converted to pixels
 * whenever a row's menu is built. initSwipe must be called to attach the creator and click
 * listener, and a DeleteItemClickListener is expected to be set before any item is tapped, since
 * each click is forwarded to it with the row index and the menu index.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;

public class SwipeMenuUtils {

    private Context context;

    /**
     * Menu item height and width in dp; converted with DensityUtil.dip2px inside onCreateMenu.
     */
    private int height;
    private int width;
    /**
     * 2 adds an edit item after delete; any other value gives delete alone.
     */
    private int type;
    private DeleteItemClickListener deleteItemClickListener;

    private SwipeMenuAdapter swipeMenuAdapter;

    private SwipeMenuRecyclerView swipeMenuRecyclerView;

    public void setDeleteItemClickListener(DeleteItemClickListener deleteItemClickListener){
       this.deleteItemClickListener=deleteItemClickListener;
    }

    public  SwipeMenuUtils(Context context,SwipeMenuAdapter swipeMenuAdapter,SwipeMenuRecyclerView swipeMenuRecyclerView, int height, int width,int type){
        this.context=context;
        this.swipeMenuAdapter=swipeMenuAdapter;
        this.swipeMenuRecyclerView=swipeMenuRecyclerView;
        this.height=height;
        this.width=width;
        this.type=type;
    }

    public void initSwipe(){

        // Both listeners are field initializers, so they already exist by the time initSwipe runs.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
    }

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // menuPosition follows the order items were added to rightMenu, so delete is 0 and
            // edit is 1; the swipe direction is ignored. The menu starts closing before the
            // callback runs.
            deleteItemClickListener.deleteItemClick(adapterPosition,menuPosition);
            Log.i("ElvoTra", "onItemClick: " + menuPosition + "-------" + adapterPosition);
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // These locals shadow the fields, so the qualified names are needed to read the dp
            // values being converted.
            int height = DensityUtil.dip2px(context, SwipeMenuUtils.this.height);
            int width = DensityUtil.dip2px(context, SwipeMenuUtils.this.width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setBackgroundDrawable(R.drawable.style_gradually_noradius)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。

            // Edit comes after delete in rightMenu, so it gets menu index 1.
            if (type==2) {
                SwipeMenuItem editItem = new SwipeMenuItem(context)
                        .setText("编辑")
                        .setTextColor(Color.BLACK)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(editItem);

            }
        }
    };



    public interface DeleteItemClickListener{
        void deleteItemClick(int adapterPosition,int menuPosition);

    }

}
