/*
 * Shows a bottom popup with two choice buttons and a close button, and dims the activity while it
 * is visible. The labels come from phoneNum split at commas when type is 1, or otherwise from
 * firstButtom/secondButtom, which default to the album and camera texts. Both choice buttons pass
 * the clicked view to the same OnItemClickListener, so the listener can tell them apart by view
 * id. Settings persist across showPopup calls until they are changed or reset.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvotra.fyh88.com.R;

/*
* 弹框封装
* */
public class PopwindowUtils {
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 takes the button labels from phoneNum; any other value uses firstButtom and secondButtom.
     */
    private int type = 0;
    private String phoneNum = "";
    private String firstButtom = "从相册选取图片";
    private String secondButtom = "拍照";

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /*
    * 设置弹框的类型，类型为1时phoneNum按逗号拆分为上下按钮文字
    * */
    public void setType(int type, String phoneNum) {
        // phoneNum must hold at least one comma when type is 1, because showPopup reads the second
        // split element.
        this.type = type;
        this.phoneNum = phoneNum;
    }

    /*
    * 设置上下按钮文字
    * */
    public void setButtomText(String firstButtom,String secondButtom){
        this.firstButtom = firstButtom;
        this.secondButtom = secondButtom;
    }

    /*
    * 重置上下按钮文字
    * */
    public void resetButtomText(){
        this.firstButtom = "从相册选取图片";
        this.secondButtom = "拍照";
    }

    /**
     * Builds a new popup and view tree on each call, applying the current type and label settings
     * at that moment.
     */
    public void showPopup(final Activity context, View v) {
        rlyt = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.select_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        TextView selectAlbum = rlyt.findViewById(R.id.tv_select_form_album);
        TextView openCamera = rlyt.findViewById(R.id.tv_open_camera);
        if(type==1){
            // Example: "A,B" labels the buttons A and B; "A,B,C" ignores C; plain "A" throws
            // ArrayIndexOutOfBoundsException.
            String[] numbers = phoneNum.split(",");
            selectAlbum.setText(numbers[0]);
            openCamera.setText(numbers[1]);
        } else {
            selectAlbum.setText(firstButtom);
            openCamera.setText(secondButtom);
        }

        selectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so set it before the popup can be
                // tapped.
                onItemClickListener.onItemClick(v);
            }
        });
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v);
            }
        });
        // The close button only dismisses the popup; the item listener is not notified.
        rlyt.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f, context);
        // onDismiss runs for the close button, outside touches and Back alike, so the dimming is
        // always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1, context);
            }
        });
    }

    public void closePopup() {
        if (popupWindow != null) {
            // Nulling the field makes repeated calls harmless no-ops.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static void setWindowBackground(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        // alpha ranges from 0 (transparent) to 1 (opaque) and applies to the whole activity
        // window.
        localLayoutParams.alpha = bgAlpha;
        activity.getWindow().setAttributes(localLayoutParams);
    }
}
