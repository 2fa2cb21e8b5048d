/*
 * Builds a bottom-anchored popup that lists strings from the given list, dims the host activity
 * while the popup is open, and restores the dimming when it closes. initPopwindow inflates the
 * layout, shows the window and wires up the RecyclerView adapter and the cancel button. A tap on a
 * row passes its text and index to the registered SelectListener, and then the popup closes.
 * closePopup is shared by the row clicks, the cancel button and outside callers.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MjsPopAdapter;

import java.util.List;

public class MjsPopHelper {

    private PopupWindow popupWindow;

    private RecyclerView rvMjsPop;
    private Button btnMjsPopCancle;
    private SelectListener selectListener;
    private LinearLayout rlyt;

    /**
     * Register the listener before a row can be tapped, because the row click handler calls it
     * directly.
     */
    public void selectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener {
        void selectListener(String item,int pos);
    }

    /**
     * Each call builds a new PopupWindow and shows it anchored to the given view's window, so the
     * view must already be attached. The same list fills the adapter and resolves the clicked
     * position back to its string.
     */
    public void initPopwindow(View view, final Activity context, final List<String> list) {
        //R.layout.mjs_pop_layout创建pop布局
        rlyt = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mjs_pop_layout, null, false);
        //创建PopWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(rlyt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //获取焦点
        popupWindow.setFocusable(true);
        //设置可触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);

        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //设置动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        //设置位置，并指定x、y坐标
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is visible.
        setWindowBackground(0.5f,context);

        //设置回调监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色恢复原样
                setWindowBackground(1f,context);
            }
        });
        rvMjsPop=rlyt.findViewById(R.id.rv_mjs_pop);
        // With five or more items the list is capped at 250dp and scrolls, while four or fewer
        // keep the height from the layout.
        if (list.size()>=5){
            rvMjsPop.getLayoutParams().height= DensityUtil.dip2px(context,250);
        }
        rvMjsPop.setHasFixedSize(true);
        rvMjsPop.setLayoutManager(new LinearLayoutManager(context));

        final MjsPopAdapter mjsPopAdapter = new MjsPopAdapter(context);
        rvMjsPop.setAdapter(mjsPopAdapter);
        // Clearing before adding keeps the adapter's contents equal to the list, so a clicked
        // position maps to the matching list entry.
        mjsPopAdapter.clear();
        mjsPopAdapter.addAll(list);
        mjsPopAdapter.setOnItemClickListener(new MjsPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectListener.selectListener(list.get(position),position);
                // Runs after the callback, so the listener sees the selection before the window
                // closes and the background brightens.
                closePopup();
            }
        });
        btnMjsPopCancle=rlyt.findViewById(R.id.btn_mjs_pop_cancle);
        btnMjsPopCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
    }

    /**
     * Nulling the field after dismissing turns later calls into no-ops until initPopwindow builds
     * a new window.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * bgAlpha is the window's opacity: 0.5f dims it while the popup is open and 1f restores it.
     */
    public void setWindowBackground(float bgAlpha, Activity activity){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        activity.getWindow().setAttributes(params);
    }

}
