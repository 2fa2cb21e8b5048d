/*
 * Shows the seller one item order's refund request and lets them accept it, refuse it with a
 * written reason, or phone the platform. onCreate rebuilds the order from the JSON in the "datas"
 * extra and reads the state code from "refundType". initViews then builds the list header
 * (consignee address) and footer (reason, memo, times, order number), and initHeadAndBottom fills
 * them from that order and state. init places the single order in the adapter and expands it.
 * Clicks are routed by the labels initHeadAndBottom gave the two buttons, so the state code
 * decides which server call or phone action each button triggers. A successful accept or refuse
 * closes the screen.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SellerRefundDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the call-permission
 * request made in captureTask back to this activity.
 */
public class SellerRefundDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_refund_state)
    TextView tvRefundState;
    @BindView(R.id.elv_refund_detail)
    ExpandableListView elvRefundDetail;
    @BindView(R.id.btn_order_manager_red)
    Button btnOrderManagerRed;
    @BindView(R.id.btn_order_manager_gray)
    Button btnOrderManagerGray;


    /**
     * 选项头部
     */
    private View headView;

    /**
     * 选项底部
     */
    private View footView;

    /**
     * Refusal-reason popup built by showPop; closePopup dismisses it and sets this to null, so a
     * later closePopup call does nothing.
     */
    private PopupWindow popupWindow;

    /**
     * 弹出输入的理由
     */
    private RelativeLayout rlyt;

    /**
     * 适配器
     */
    private SellerRefundDetailAdapter sellerRefundDetailAdapter;

    /**
     * Header address views, looked up in initViews and filled by initHeadAndBottom.
     */
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    private TextView tvAddressDetail;
    private RelativeLayout rlAddressParent;

    /**
     * Footer refund views; initHeadAndBottom hides some of them depending on refundType.
     */
    private TextView tvRefundReason;
    private TextView tvRefundMemo;
    private TextView tvRefundCreatTime;
    private TextView tvRefundEndTime;
    private TextView tvRefundRefuseReason;
    private TextView tvOrderNumber;

    /**
     * Order parsed in onCreate; initHeadAndBottom and init both read it, so it must be set before
     * initViews runs.
     */
    private SellRefundEntity.ItemOrdersDataBean finalData;
    /**
     * 售后中传入0，已完成传入1，已拒绝传入2
     */
    private String refundType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_refund_detail);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_blue_noradius);
        Intent intentData = getIntent();
        // Gson turns this JSON string back into one ItemOrdersDataBean through the TypeToken.
        String datas = intentData.getStringExtra("datas");
        refundType=intentData.getStringExtra("refundType");
        Gson gson = new Gson();
        finalData = gson.fromJson(datas, new TypeToken<SellRefundEntity.ItemOrdersDataBean>() {

        }.getType());
        // The order of these calls matters: initViews creates the adapter that initEvents and init
        // use, and it fills the header and footer from finalData and refundType, which must
        // already be set.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        sellerRefundDetailAdapter = new SellerRefundDetailAdapter(this, refundType);
        elvRefundDetail.setAdapter(sellerRefundDetailAdapter);
        //去掉组默认指示器
        elvRefundDetail.setGroupIndicator(null);
        //强制默认展开, 禁止ExpandableListView的点击事件
        elvRefundDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so the group that init expands can
                // never be collapsed by a tap.
                return true;
            }
        });

        // Reuses the order header layout but hides the express-change row and the right arrow, and
        // shows the address block, because this screen only displays the address.
        headView = LayoutInflater.from(this).inflate(R.layout.item_order_head_new, null);
        View llChangeExpress = headView.findViewById(R.id.ll_change_express);
        llChangeExpress.setVisibility(View.GONE);
        View ivRightView = headView.findViewById(R.id.iv_right);
        ivRightView.setVisibility(View.GONE);
        View rlAddressDetail = headView.findViewById(R.id.rl_address_detail);
        rlAddressDetail.setVisibility(View.VISIBLE);
        tvAddressName = headView.findViewById(R.id.tv_address_name);
        tvAddressPhone = headView.findViewById(R.id.tv_address_phone);
        tvAddressDetail = headView.findViewById(R.id.tv_address_detail);
        rlAddressParent = headView.findViewById(R.id.rl_address_parent);
        // Copies the parent's current width and height into new LinearLayout params with all
        // margins set to zero, which drops the layout's own margins but keeps its size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rlAddressParent.getLayoutParams());
        layoutParams.setMargins(0, 0, 0, 0);
        rlAddressParent.setLayoutParams(layoutParams);
        rlAddressParent.setBackgroundResource(R.drawable.style_white_12radius);
        elvRefundDetail.addHeaderView(headView);

        footView = LayoutInflater.from(this).inflate(R.layout.item_seller_refund_detail_bottom, null);
        tvRefundReason = footView.findViewById(R.id.tv_refund_reason);
        tvRefundMemo = footView.findViewById(R.id.tv_refund_memo);
        tvRefundCreatTime = footView.findViewById(R.id.tv_refund_creat_time);
        tvRefundEndTime = footView.findViewById(R.id.tv_refund_end_time);
        tvRefundRefuseReason = footView.findViewById(R.id.tv_refund_refuse_reason);
        tvOrderNumber = footView.findViewById(R.id.tv_order_number);
        elvRefundDetail.addFooterView(footView);
        // Fills the header and footer right away, so finalData and refundType must already hold
        // values at this point.
        initHeadAndBottom();

    }


    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        btnOrderManagerGray.setOnClickListener(this);
        btnOrderManagerRed.setOnClickListener(this);
        sellerRefundDetailAdapter.setOnItemClickListener(new SellerRefundDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                // A click anywhere in a child row except the order-type view opens the product
                // detail screen, passing the group's item id as "nextId".
                if (v.getId() != R.id.tv_order_type) {
                    Intent intent = new Intent(SellerRefundDetailActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", sellerRefundDetailAdapter.getItemId(groupPosition));
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void init() {
        // The adapter takes a list, so the single order is wrapped in one. Every group is then
        // expanded here, because group clicks are swallowed and could not expand them.
        List<SellRefundEntity.ItemOrdersDataBean> list = new ArrayList<>();
        list.add(finalData);
        sellerRefundDetailAdapter.addAll(list);
        for (int i = 0; i < sellerRefundDetailAdapter.getGroupCount(); i++) {
            if (elvRefundDetail != null)
                elvRefundDetail.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_order_manager_red) {
            Button redButton = (Button) v;
            // The button's role comes from its label, which initHeadAndBottom set from refundType:
            // in state 0 it reads as confirm refund, and in states 1 and 2 it reads as contact
            // platform.
            if (redButton.getText().equals("确认退款")) {
                showCustomMutiDialog("提示", "是否确认该退款", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        // Position 0, because the adapter holds exactly one order (see init).
                        adoptRefund(0);
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
            } else if (redButton.getText().equals("联系平台")) {
                captureTask();
            }
        } else if (id == R.id.btn_order_manager_gray) {
            Button grayButton = (Button) v;
            if (grayButton.getText().equals("拒绝退款")) {
                // Refusal first asks for a reason in the popup; the request is sent only from the
                // popup's confirm button.
                showPop(0);
            } else {
                captureTask();
            }
        }
    }


    /**
     * Builds a fresh popup on every call, centered on the root layout. It dims the activity window
     * to half opacity while shown and restores full opacity when dismissed. position picks the
     * adapter order that is later handed to refuseRefund.
     */
    private void showPop(int position) {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_seller_refund_detail), Gravity.CENTER, 0, 0);
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
        TextView tvTitle = rlyt.findViewById(R.id.tv_title);
        EditText etDetail = rlyt.findViewById(R.id.et_detail);

        // Caps the typed reason at 150 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(150)};
        etDetail.setFilters(filters);

        tvTitle.setText("理由");
        View btnClose = rlyt.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        View btnSure = rlyt.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detail = etDetail.getText().toString();
                // An empty reason only shows a tip and leaves the popup open; no request is sent.
                if (TextUtils.isEmpty(detail)) {
                    showTips("请输入拒绝原因");
                } else {
                    refuseRefund(position, detail);
                }
            }
        });
    }

    /**
     * 设置窗口背景
     *
     * @param alpha
     */
    private void setWindowBackground(float alpha) {
        // Changes the alpha of the whole activity window: 0.5 dims the screen behind the popup and
        // 1.0 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * 关闭popup
     */
    private void closePopup() {
        // The null check makes repeated calls harmless, for example a close-button tap followed by
        // refuseRefund's callback.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Sends the accept request for the order at position in the adapter and shows a wait dialog
     * until the callback returns. On success it shows a tip and finishes. On failure it shows the
     * server message only when that message is non-empty, and the screen stays open so the seller
     * can try again.
     */
    private void adoptRefund(int position) {
        showPreDialog("请稍等");
        RetrofitRequest<HttpMessage> adoptRefundRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).adoptRefund(sellerRefundDetailAdapter.getItemOrderId(position)));
//      发送请求
        adoptRefundRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                // The wait dialog is hidden first, whatever the outcome.
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    showTips("您已接受该退款");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        Log.i("ElvoTra", "onResult: "+new Gson().toJson(httpMessage));
                        showTips(httpMessage.message);
                    }

                }
            }
        });
    }


    /**
     * 拒绝退款
     */
    private void refuseRefund(int position, String reply) {
        // The reason is sent in the request map under the key "sellerReply".
        HashMap map = new HashMap<>();
        map.put("sellerReply", reply);
        showPreDialog("请稍等");
        RetrofitRequest<HttpMessage> refuseRefundRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).refuseRefund(sellerRefundDetailAdapter.getItemOrderId(position), map));
//      发送请求
        refuseRefundRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                hidePreDialog();
                // The popup closes whether or not the server accepted the refusal, so retrying
                // after a failure means opening the popup again.
                closePopup();
                if (httpMessage.isSuccess()) {
                    showTips("您已拒绝该退款");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            }
        });
    }

    /**
     * 初始化顶底部
     */
    private void initHeadAndBottom() {
        // The address line joins province, city, area and street with no separators between them.
        tvAddressName.setText(finalData.getUserOrderAddress().getConsigneeName());
        tvAddressPhone.setText(finalData.getUserOrderAddress().getMobile());
        tvAddressDetail.setText(finalData.getUserOrderAddress().getProvinceName() + finalData.getUserOrderAddress().getCityName()
                + finalData.getUserOrderAddress().getAreaName() + finalData.getUserOrderAddress().getConsigneeAddress());
        // A missing reason is replaced by fixed placeholder text, while a missing memo hides its
        // row instead.
        String reason = TextUtils.isEmpty(finalData.getItemOrderRefundApplication().getReason()) ? "暂无申请原因！" : finalData.getItemOrderRefundApplication().getReason();
        tvRefundReason.setText("申请原因： " + reason);
        if (TextUtils.isEmpty(finalData.getItemOrderRefundApplication().getMemo())) {
            tvRefundMemo.setVisibility(View.GONE);
        } else {
            tvRefundMemo.setText("具体描述： " + finalData.getItemOrderRefundApplication().getMemo());
        }
        // Timestamps are formatted through MyTimeUtils.getAllTime.
        tvRefundCreatTime.setText("申请时间： " + MyTimeUtils.getAllTime(finalData.getItemOrderRefundApplication().getCreateTime()));
        tvOrderNumber.setText("订单编号： " + finalData.getShopOrderId());
//        0,售后中 1,已完成 2.已拒绝
        if (refundType.equals("0")) {
            tvRefundState.setText("退款中");
            Drawable icon = getResources().getDrawable(R.mipmap.iv_order_close);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvRefundState.setCompoundDrawables(icon, null, null, null);
            btnOrderManagerRed.setText("确认退款");
            btnOrderManagerGray.setText("拒绝退款");
            tvRefundEndTime.setVisibility(View.GONE);
            tvRefundRefuseReason.setVisibility(View.GONE);
        } else if (refundType.equals("1")) {
            tvRefundState.setText("已退款");
            Drawable icon = getResources().getDrawable(R.mipmap.iv_order_finish);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvRefundState.setCompoundDrawables(icon, null, null, null);
            // Restyles the red button as a gray, outlined contact button.
            btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
            btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
            btnOrderManagerRed.setText("联系平台");
            btnOrderManagerGray.setVisibility(View.GONE);
            tvRefundEndTime.setText("同意时间： " + MyTimeUtils.getAllTime(finalData.getItemOrderRefundApplication().getRefundTime()));
            tvRefundRefuseReason.setVisibility(View.GONE);
        } else {
            tvRefundState.setText("已拒绝");
            Drawable icon = getResources().getDrawable(R.mipmap.iv_refund_refuse);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvRefundState.setCompoundDrawables(icon, null, null, null);
            btnOrderManagerRed.setTextColor(Color.parseColor("#666666"));
            btnOrderManagerRed.setBackgroundResource(R.drawable.style_frame_black13);
            btnOrderManagerRed.setText("联系平台");
            btnOrderManagerGray.setVisibility(View.GONE);
            tvRefundEndTime.setText("拒绝时间： " + MyTimeUtils.getAllTime(finalData.getItemOrderRefundApplication().getRefuseTime()));
            tvRefundRefuseReason.setText("拒绝理由： " + finalData.getItemOrderRefundApplication().getSellerReply());
        }

    }

    /**
     * 拨打电话
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Both call and phone-state permissions are needed. If both are held, it places a direct
        // call to the fixed platform number. Otherwise it requests them under RC_CAPTURE_PERM, the
        // same code the annotation above carries.
        String[] permission = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, permission)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:4000000000"));
            startActivity(intent);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM,
                    permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding passes this activity as the callbacks object, so EasyPermissions can call
        // onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions to EasyPermissions together with the ask-again rationale
        // text and the settings and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.rationale_ask_again),
                R.string.setting,
                R.string.cancel,
                null,
                perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
