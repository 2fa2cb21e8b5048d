/*
 * Collects a logistics company and tracking number for an order in a bottom popup and submits them
 * to the server. The constructor starts an asynchronous fetch of the company list that fills info
 * and mlist; until it succeeds, tapping the company row only shows a toast. The company is picked
 * in SelectLogisticsActivity, which receives mlist as JSON, and the host activity must forward its
 * onActivityResult here so the chosen name and index reach tvLogisticsName and position. The
 * confirm button validates both fields, closes the popup, posts the update behind a progress
 * dialog and reports the outcome to the UpdateLogistics callback, which is expected to be
 * registered through updateLogisticsListener before a response arrives.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.LogisticsListEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.ui.SelectLogisticsActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ShipmentsHelp implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity activity;
    private LinearLayout rlyt;
    private EditText etNumber;
    private TextView tvLogisticsName;
    private UpdateLogistics updateLogistics;
    private String id;
    public Dialog progressDialog;
    /**
     * Picker rows, one per company in info's list and in the same order, so an index into mlist
     * also indexes getLogisticsCorporationList(); each row's checked flag marks the current
     * choice.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> mlist;
    /**
     * Index of the picked company in both mlist and info's list; -1 means nothing picked yet,
     * which makes checkAll send an empty corporationCode.
     */
    private int position = -1;
    /**
     * Stays null until the list request succeeds; onClick relies on that null to refuse opening
     * the picker.
     */
    private LogisticsListEntity info = null;

    public ShipmentsHelp(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
        mlist = new ArrayList<>();
        init();
    }

    private void init() {
        // The response arrives later through the callback, so mlist can still be empty when
        // showPopup runs; on failure nothing is stored and info stays null.
        new RetrofitRequest<LogisticsListEntity>(ApiRequest.getApiElvoTra(activity).getLogisticsList()).handRequest(new MsgCallBack<LogisticsListEntity>() {
            @Override
            public void onResult(HttpMessage<LogisticsListEntity> msg) {
                if (msg.isSuccess()) {
                    info = msg.obj;
                    for (int i = 0; i < info.getLogisticsCorporationList().size(); i++) {
                        // Each row starts unchecked and carries only the company name; codes are
                        // read back from info by index at submit time.
                        mlist.add(new ReleaseStandardEntity.ValuesListBean(info.getLogisticsCorporationList().get(i).getCorporationName(), false));
                    }
                }
            }
        });
    }

    public void updateLogisticsListener(UpdateLogistics updateLogistics) {
        this.updateLogistics = updateLogistics;

    }

    public void showPopup(View view) {
        // Each call inflates a fresh layout and rebinds etNumber and tvLogisticsName, so earlier
        // input is not carried over and onActivityResult writes into the newest popup's views.
        rlyt = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.shipments_layout, null);
        etNumber = rlyt.findViewById(R.id.et_number);
        tvLogisticsName = rlyt.findViewById(R.id.tv_logistics_name);
        rlyt.findViewById(R.id.rl_logistics_name).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_sure_shipments).setOnClickListener(this);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置按钮点击消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity; the dismiss listener below restores 1f,
        // so outside touches and closePopup both undo the dimming.
        setWindowBackground(0.5f, activity);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f, activity);
            }
        });
    }

    /**
     * Nulling the field makes repeated calls no-ops; the dismiss still fires the listener that
     * restores the window alpha.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //设置屏幕透明度
    public static void setWindowBackground(float bgAlpha, Activity activity) {
        // Changes the alpha of the entire activity window rather than a single view: 0.5f dims it
        // and 1f restores it.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        activity.getWindow().setAttributes(params);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_sure_shipments) {
            checkAll();
        } else if (viewId == R.id.rl_logistics_name) {
            if (info != null) {
                // The picker opens only after the list has loaded, because the index it returns is
                // later applied to info's list.
                Intent intent = new Intent(activity, SelectLogisticsActivity.class);
                intent.putExtra("title", "选择物流");
                Gson gson = new Gson();
                // The rows go out with their checked flags, so the picker receives the previous
                // choice.
                intent.putExtra("values", gson.toJson(mlist));
                intent.putExtra("type", "半输半选");
                // Request code RELEASE_REQUEST_CODE must match the check in onActivityResult, which
                // also expects result code STANDARD_RESULT_CODE from the picker.
                activity.startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_intent), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void checkAll() {
        // Company name is checked before tracking number; each failure toasts and returns with the
        // popup still open.
        if (TextUtils.isEmpty(tvLogisticsName.getText().toString().trim())) {
            Toast.makeText(activity, "请选择物流公司", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            Toast.makeText(activity, "请输入物流单号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup closes before the request is sent, so after a failed submit the user has to
        // call showPopup again to retry.
        closePopup();
        HashMap<String, String> params = new HashMap<>();
        showPreDialog("请稍等...");
        Log.i("ElvoTra", "ShipmentsHelp: " + id);
        params.put("itemOrderIds", id);
        params.put("logisticsNumber", etNumber.getText().toString().trim());
        // Without a returned index the code is sent empty, while corporationName still carries the
        // displayed text.
        params.put("corporationCode", position != -1 ? info.getLogisticsCorporationList().get(position).getCorporationCode() : "");
        params.put("corporationName", tvLogisticsName.getText().toString().trim());
        Log.i("ElvoTra", "checkAll: " + params);
        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(activity).updateLogistics(params)).handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> msg) {
                Gson gson = new Gson();
                Log.i("ElvoTra", "onResult: " + gson.toJson(msg));
                if (msg.isSuccess()) {
                    Toast.makeText(activity, "提交信息成功", Toast.LENGTH_SHORT).show();
                    // This branch passes true, failures pass false; a failure then toasts the
                    // server message, or the generic no_intent string when that message is empty.
                    updateLogistics.updateLogistics(msg.isSuccess());
                } else {
                    updateLogistics.updateLogistics(false);
                    if (TextUtils.isEmpty(msg.message)) {
                        Toast.makeText(activity, activity.getString(R.string.no_intent), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, msg.message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after both branches, so every response dismisses the dialog opened by
                // showPreDialog.
                hidePreDialog();
            }
        });

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            //物流公司数据回调
            String name = data.getStringExtra("checkedValues");
            // position is overwritten only when checkedPosition is non-empty; otherwise the
            // earlier index is kept.
            if (!TextUtils.isEmpty(data.getStringExtra("checkedPosition"))) {
                position = Integer.parseInt(data.getStringExtra("checkedPosition"));
            }
            tvLogisticsName.setText(name);
            Log.i("ElvoTra", "onActivityResult: " + name);
            // Clears every flag, then sets only the picked row, so at most one row is checked next
            // time; picking index 2 after index 0 leaves only row 2 checked.
            if (position != -1) {
                for (int i = 0; i < mlist.size(); i++) {
                    mlist.get(i).setCheck(false);
                }

                mlist.get(position).setCheck(true);
            } else {
                for (int i = 0; i < mlist.size(); i++) {
                    mlist.get(i).setCheck(false);
                }
            }

        }


    }

    /**
     * Any dialog still showing is dismissed first, so the field holds at most one progress dialog.
     */
    public void showPreDialog(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;

        }
        progressDialog = ProgressDialog.creatRequestDialog(activity, msg, false);
        progressDialog.show();
    }


    public void hidePreDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;

        }
    }

    /**
     * Receives true after a successful update and false after a failed one, before the progress
     * dialog is hidden.
     */
    public interface UpdateLogistics {
        void updateLogistics(boolean isSuccess);
    }

}
