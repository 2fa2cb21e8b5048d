/*
 * Shows a dropdown navigation popup under a given image and sends each of its five buttons to a
 * screen. initHelper builds and shows a new popup on every call; onClick starts the target
 * activity and then closes the popup. The message and personal-center buttons read the stored user
 * name first and send anyone without one to the login screen. Home, cart and personal center all
 * open NewMainActivity, telling them apart only by the type extra.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AllTypeSystemMessageActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.ProcurementActivity;

public class TopImageClickHelper implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Context context;
    private RelativeLayout rlyt;
    private Button btnGotoHome,btnGotoMessage,btnGotoPersonCenter,btnGotoShopCart,btnGotoProcurement;
    private ImageView imageView;
    /**
     * Only stores references; nothing is shown until initHelper runs.
     */
    public TopImageClickHelper(Context context, ImageView imageView) {
        this.context=context;
        this.imageView=imageView;
    }

    public void initHelper() {
        // Inflated anew on every call, so the button fields and popupWindow are rebound to the
        // newest popup.
        rlyt = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.top_image_click_layout, null);
        btnGotoHome = rlyt.findViewById(R.id.btn_goto_home);
        btnGotoMessage = rlyt.findViewById(R.id.btn_goto_message);
        btnGotoPersonCenter = rlyt.findViewById(R.id.btn_goto_person_center);
        btnGotoShopCart = rlyt.findViewById(R.id.btn_goto_shop_cart);
        btnGotoProcurement = rlyt.findViewById(R.id.btn_goto_procurement);
        btnGotoHome.setOnClickListener(this);
        btnGotoMessage.setOnClickListener(this);
        btnGotoPersonCenter.setOnClickListener(this);
        btnGotoShopCart.setOnClickListener(this);
        btnGotoProcurement.setOnClickListener(this);
        // Sized to its content on both axes rather than to the screen.
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置按钮点击消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        // Anchored below imageView, so the menu drops from the image that opened it.
        popupWindow.showAsDropDown(imageView);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each branch starts its activity first and calls closePopup afterwards.
        if (viewId == R.id.btn_goto_home) {
            Intent intent = new Intent(context, NewMainActivity.class);
            // The type extra values used in this class are main, mine and cart.
            intent.putExtra("type","main");
            context.startActivity(intent);
            closePopup();
        } else if (viewId == R.id.btn_goto_message) {
            // TextUtils.isEmpty treats both null and an empty string as having no stored user
            // name.
            String userName=getUsername(context);
            if (TextUtils.isEmpty(userName)){
                context.startActivity(new Intent(context, LoginActivity.class));
            }else {
                context.startActivity(new Intent(context, AllTypeSystemMessageActivity.class));
            }
            closePopup();
        } else if (viewId == R.id.btn_goto_person_center) {
            // Same login check as the message button, but success opens NewMainActivity with type
            // mine.
            String userName=getUsername(context);
            if (TextUtils.isEmpty(userName)){
                context.startActivity(new Intent(context, LoginActivity.class));
            }else {
                Intent intent = new Intent(context, NewMainActivity.class);
                intent.putExtra("type","mine");
                context.startActivity(intent);
            }
            closePopup();
        } else if (viewId == R.id.btn_goto_shop_cart) {
            Intent intent = new Intent(context, NewMainActivity.class);
            intent.putExtra("type","cart");
            context.startActivity(intent);
            closePopup();
        } else if (viewId == R.id.btn_goto_procurement) {
            // Procurement needs no login check and passes no extras.
            Intent procruement = new Intent(context, ProcurementActivity.class);
            context.startActivity(procruement);

            closePopup();
        }
    }
    /**
     * Reads the userName key through SharedPreferenceUtils; onClick treats an empty result as not
     * logged in.
     */
    public String getUsername(Context con) {
        return SharedPreferenceUtils.takeSharedPreferences(con, "userName");
    }


    /**
     * Nulling the field makes repeated calls no-ops.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
