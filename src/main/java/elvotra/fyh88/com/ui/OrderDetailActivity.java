/*
 * Shows the details of one buyer order, which arrives as a JSON list in the "detail" intent extra,
 * and lets the buyer act on it. onCreate parses the list and creates the PayHelper. initViews then
 * fills the expandable list, builds the address header and labels the two bottom buttons from
 * item-order statuses, and initEvents wires the clicks. Bottom-button actions are chosen by the
 * button's current text and end in payment or in a network call that closes the screen on success.
 * Contract upload runs through a permission check, a photo popup, GalleryFinal and
 * UploadCompactActivity, and the tapped row is kept in fields so onActivityResult can update the
 * adapter. Order-level logic reads only the first group, so the list and that group's items must
 * be non-empty.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情 界面
 */
public class OrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_order_manager_red)
    Button btnOrderManagerRed;
    @BindView(R.id.btn_order_manager_gray)
    Button btnOrderManagerGray;
    @BindView(R.id.elv_order_detail)
    ExpandableListView elvOrderDetail;
    @BindView(R.id.rl_activity_order_detail)
    RelativeLayout rlActivityOrderDetail;

    /**
     * Used only to parse the intent extra; galleryBack serializes with its own Gson instance.
     */
    private Gson gson;
    /**
     * Replaced with a new instance every time captureTask has permission; initPopClick depends on
     * it having just been assigned.
     */
    private PopwindowUtils popwindowUtils;
    /**
     * Its onCreate and onDestroy are called from this activity's matching lifecycle methods.
     */
    private PayHelper payHelper;

    /**
     * Groups of item orders shown by the adapter; the first group alone drives the header, the
     * button labels and the ids sent to the server.
     */
    private List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> detailList;

    /**
     * Inflated without a parent and added as the list header, so it scrolls with the list.
     */
    private View headView;
    private TextView tvName, tvAddress, tvPhone;
    private RelativeLayout rlDescription;
    private TextView tvBuyerMemo;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * The row last chosen for a contract action: the contract results read these three fields
     * because they carry no positions. Each new contract tap overwrites them.
     */
    private int mgroupPosition = 0;
    private int mchildPosition = 0;
    /**
     * Item order id for the pending contract upload or view; galleryBack reads it after the picker
     * returns.
     */
    private String itemOrderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        // The extra holds JSON for a list of group beans.
        String detail = getIntent().getStringExtra("detail");
        Log.i("ElvoTra", "onCreate: " + detail);
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic list type at runtime, so Gson
        // builds bean objects instead of maps.
        Type type = new TypeToken<List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean>>() {
        }.getType();
        detailList = gson.fromJson(detail, type);

        // PayHelper must exist before initEvents, which registers its success listener.
        payHelper = new PayHelper(this, 2);
        payHelper.onCreate();

        // initViews has to run before initEvents, because initEvents attaches a listener to the
        // adapter that initViews creates.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("订单详情");
        orderDetailAdapter = new OrderDetailAdapter(this);
        elvOrderDetail.setAdapter(orderDetailAdapter);
        // Removes the default expand/collapse arrow.
        elvOrderDetail.setGroupIndicator(null);
        // Returning true consumes every group click, so groups cannot be collapsed; with the
        // expand loop below, every item stays visible.
        elvOrderDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Data is added before the loop so getGroupCount reflects it when each group is expanded.
        orderDetailAdapter.addAll(detailList);
        for (int i = 0; i < orderDetailAdapter.getGroupCount(); i++) {
            if (null != elvOrderDetail)
                elvOrderDetail.expandGroup(i);
        }
        headView = LayoutInflater.from(this).inflate(R.layout.item_order_manager_detail_head, null);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvPhone = (TextView) headView.findViewById(R.id.tv_phone);
        tvAddress = (TextView) headView.findViewById(R.id.tv_address);
        rlDescription = (RelativeLayout) headView.findViewById(R.id.rl_description);
        // The description row starts hidden in this screen.
        rlDescription.setVisibility(View.GONE);
        tvBuyerMemo = (TextView) headView.findViewById(R.id.tv_buyer_memo);
        initHead();
        elvOrderDetail.addHeaderView(headView);

        //根据第一个状态不为5的商品订单 设置底部按钮
        for (int i = 0; i < detailList.get(0).getItemOrdersRenderData().size(); i++) {
            // Applies only to a single-item order whose one item has status 5: the gray button is
            // hidden and the red one becomes "评价".
            if (detailList.get(0).getItemOrdersRenderData().size() == 1 && detailList.get(0).getItemOrdersRenderData().get(i).getStatus() == 5) {
                btnOrderManagerGray.setVisibility(View.GONE);
                btnOrderManagerRed.setText("评价");
            }
            // The first item whose status is not 5 decides the labels, and the break after the
            // switch stops the loop. Example: statuses [5, 0] skip index 0, then index 1 sets
            // "取消订单"/"付款". A status outside 0 to 5 leaves the layout's default labels.
            if (detailList.get(0).getItemOrdersRenderData().get(i).getStatus() != 5) {
                switch (detailList.get(0).getItemOrdersRenderData().get(i).getStatus()) {
                    case 0:
                        btnOrderManagerGray.setText("取消订单");
                        btnOrderManagerRed.setText("付款");
                        break;
                    case 1:
                        // Status 1 hides both buttons, so the order has no bottom action.
                        btnOrderManagerGray.setVisibility(View.GONE);
                        btnOrderManagerRed.setVisibility(View.GONE);
                        break;
                    case 2:
                        btnOrderManagerGray.setText("查看物流");
                        btnOrderManagerRed.setText("确认收货");
                        break;
                    case 3:
                        btnOrderManagerGray.setText("查看物流");
                        btnOrderManagerRed.setText("评价");
                        break;
                    case 4:
                        // Only status 4 swaps the red button's background, to the blue style.
                        btnOrderManagerRed.setBackgroundResource(R.drawable.style_gradually_blue_25radius);
                        btnOrderManagerRed.setText("删除订单");
                        btnOrderManagerGray.setVisibility(View.GONE);
                    break;
                }
                break;
            }
        }

        //所有商品订单状态均为5时 只显示评价
        for (int i = 0; i < detailList.get(0).getItemOrdersRenderData().size(); i++) {
            // Sets "评价" only when every item has status 5. Example: [5, 5, 5] reaches i == 2 and
            // hides the gray button. The first non-5 item returns, which just ends initViews
            // because this loop is its last statement.
            if (detailList.get(0).getItemOrdersRenderData().get(i).getStatus() == 5) {
                if (i == (detailList.get(0).getItemOrdersRenderData().size() - 1)) {
                    btnOrderManagerGray.setVisibility(View.GONE);
                    btnOrderManagerRed.setText("评价");
                }
            } else {
                return;
            }
        }
    }

    /**
     * Fills the header from the first item's address. If that address is null, the three views
     * keep their layout text.
     */
    private void initHead() {

        if (detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress() != null) {
            tvName.setText("收货人:" + detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getConsigneeName());
            // Address format is province-city-area followed by a space and the street address.
            tvAddress.setText("收货地址:" + detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getProvinceName() + "-" +
                    detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getCityName() + "-" +
                    detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getAreaName() + " " +
                    detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getConsigneeAddress());
            tvPhone.setText(detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderAddress().getMobile());
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnOrderManagerRed.setOnClickListener(this);
        btnOrderManagerGray.setOnClickListener(this);
        // Only a successful payment reacts, with a toast and closing the screen; a failed one
        // leaves the screen as it is.
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean isSuccess) {
                if (isSuccess) {
                    showTips("支付成功");
                    finish();
                }
            }
        });
        // Positions index the adapter's groups and children, and the clicked view's id selects the
        // action.
        orderDetailAdapter.setOnItemClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                switch (view.getId()) {
                    case R.id.rl_order_parent://进入铺子
                        startActivity(new Intent(OrderDetailActivity.this, ShopCenterActivity.class).putExtra("shoppingId", orderDetailAdapter.getShopId(groupPosition)));
                        break;
                    case R.id.rl_head://商品详情
                        // Type 1 marks a one-click order, which has no product page, so a toast is
                        // shown instead.
                        if (orderDetailAdapter.getType(groupPosition) == 1) {
                            showTips("一键下单的订单无法查看商品详情");
                        } else {
                            startActivity(new Intent(OrderDetailActivity.this, ShoppingDetailActivity.class)
                                    .putExtra("nextId", orderDetailAdapter.getShoppingDetailId(groupPosition, childPosition)));
                        }
                        break;
                    case R.id.btn_goto_chat:
                        break;
                    case R.id.btn_compact://上传或查看合同
                        // The adapter's label on this button decides whether the tap uploads a
                        // contract or views the existing one.
                        Button button = (Button) view;
                        if (button.getText().toString().equals("上传合同")) {
                            //上传合同
                            mgroupPosition = groupPosition;
                            mchildPosition = childPosition;
                            itemOrderId = orderDetailAdapter.getItemOrderId(groupPosition, childPosition);
                            uploadCompact();
                        } else if (button.getText().toString().equals("查看合同")) {
                            mgroupPosition = groupPosition;
                            mchildPosition = childPosition;
                            itemOrderId = orderDetailAdapter.getItemOrderId(groupPosition, childPosition);
                            // Started for a result so the view screen can return an updated
                            // contract history for the saved row.
                            startActivityForResult(new Intent(OrderDetailActivity.this, CheckCompactActivity.class)
                                    .putExtra("id", itemOrderId)
                                    .putExtra("contractHistory", orderDetailAdapter.getContractHistory(groupPosition, childPosition)), StateCodeConfig.COMPACT_HISTORY_REQUEST_CODE);
                        }
                        break;
                    case R.id.btn_refund://申请退款
                        // This button can also carry the contract labels; any other label means a
                        // refund request after confirmation.
                        Button refundButton = (Button) view;
                        if (refundButton.getText().toString().equals("上传合同")) {
                            //上传合同
                            mgroupPosition = groupPosition;
                            mchildPosition = childPosition;
                            itemOrderId = orderDetailAdapter.getItemOrderId(groupPosition, childPosition);
                            uploadCompact();
                        } else if (refundButton.getText().toString().equals("查看合同")) {
                            mgroupPosition = groupPosition;
                            mchildPosition = childPosition;
                            itemOrderId = orderDetailAdapter.getItemOrderId(groupPosition, childPosition);
                            startActivityForResult(new Intent(OrderDetailActivity.this, CheckCompactActivity.class)
                                    .putExtra("contractHistory", orderDetailAdapter.getContractHistory(groupPosition, childPosition))
                                    .putExtra("id", itemOrderId), StateCodeConfig.COMPACT_HISTORY_REQUEST_CODE);
                        } else {
                            //提示  您确定对该商品发起退款请求吗？
                            showCustomMutiDialog("提示", "您确定对该商品发起退款请求吗？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    // groupPosition and childPosition are the effectively final
                                    // parameters of onItemClick, captured by this dialog callback.
                                    Intent intent = new Intent(OrderDetailActivity.this, RefundSellerActivity.class);
                                    intent.putExtra("ItemOrderId", orderDetailAdapter.getItemOrderId(groupPosition, childPosition));
                                    intent.putExtra("price", orderDetailAdapter.getItemOrderPrice(groupPosition, childPosition));
                                    // Positions travel as strings because onActivityResult reads
                                    // them back with Integer.parseInt. RefundSellerActivity must
                                    // return them unchanged with REFUND_RESULT_CODE.
                                    intent.putExtra("groupPosition", groupPosition + "");
                                    intent.putExtra("childPosition", childPosition + "");
                                    startActivityForResult(intent, StateCodeConfig.REFUND_REQUEST_CODE);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Contract upload always starts with the camera and storage permission check.
     */
    private void uploadCompact() {
        captureTask();
    }

    /**
     * The annotation binds this method to RC_CAPTURE_PERM, the same code used in the permission
     * request below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            // A fresh popup is created per call, and its item listener is attached after it is
            // shown.
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, rlActivityOrderDetail);
            initPopClick();
        } else {
            // The request code RC_CAPTURE_PERM here matches the value on the @AfterPermissionGranted
            // annotation above.
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album://相册选取
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://打开照相机
                        // The camera uses request code 2 and the gallery uses 1; galleryBack
                        // ignores the code, so both lead to the same upload screen.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        // Allows up to 10 images per pick, with preview enabled.
        builder.setMutiSelectMaxSize(10);
        builder.setEnablePreview(true);
        final FunctionConfig config = builder.build();
        GalleryFinal.openGalleryMuti(1, config, galleryBack);
    }

    /**
     * Hands every picked or captured photo, serialized as JSON, to UploadCompactActivity together
     * with itemOrderId. Its result returns under COMPACT_REQUEST_CODE.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        //开始返回
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            Intent intent = new Intent(OrderDetailActivity.this, UploadCompactActivity.class);
            intent.putExtra("url", new Gson().toJson(resultList));
            intent.putExtra("id", itemOrderId);
            startActivityForResult(intent, StateCodeConfig.COMPACT_REQUEST_CODE);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the same denied message, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * EventBus delivers this on the main thread. Only resultStatus "0" counts as success and
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity result) {
        if (result.getResultStatus().equals("0")) {
            showTips("支付成功");
            finish();
        }
    }

    /**
     * Bottom-button actions match on the trimmed label that initViews assigned, not on any status
     * value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back://返回
                finish();
                break;
            case R.id.btn_order_manager_red:
                switch (((Button) view).getText().toString().trim()) {
                    case "确认收货"://确认收货
                        // Confirming receipt is refused while any item in the first group has a
                        // refund application with status 0.
                        if (isRefundFinish()) {
                            showCustomMutiDialog("提示", "您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    // Confirms every item order of the first group in a single
                                    // request.
                                    sureReceive(getItemOrderIds());
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else {
                            showTips("该商品正在退款中，暂不能确认收货");
                        }
                        break;
                    case "删除订单"://删除订单
                        showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteOrder(getUserOrderId());
                            }

                            @Override
                            public void CancelClick() {
                            }
                        });
                        break;
                    case "评价"://评价
                        showTips("即将上线");
                        break;
                    case "付款":
                        // The order id must be set before the payment popup opens.
                        payHelper.setUserOrderId(getUserOrderId());
                        payHelper.initPopwindow(rlActivityOrderDetail);
                        break;
                }
                break;
            case R.id.btn_order_manager_gray:
                switch (((Button) view).getText().toString().trim()) {
                    case "查看物流"://物流页面
                        Intent intent = new Intent(OrderDetailActivity.this, LogisticsDetailActivity.class);
                        // Opens logistics for the first item that has logistics data and then
                        // stops. Each earlier item without logistics shows the self-pickup toast,
                        // so [null, L] toasts once and then opens. If no item has logistics,
                        // nothing opens and the toast repeats once per item.
                        for (int i = 0; i < detailList.get(0).getItemOrdersRenderData().size(); i++) {
                            if (detailList.get(0).getItemOrdersRenderData().get(i).getLogistics() != null) {
                                intent.putExtra("orderId", detailList.get(0).getItemOrdersRenderData().get(i).getLogistics().getItemOrderId() + "");
                                startActivity(intent);
                                break;
                            } else {
                                showTips("门店自提没有快递信息");
                            }
                        }
                        break;
                    case "取消订单":
                        showCustomMutiDialog("提示", "是否取消该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                cancelOrder(getUserOrderId());
                            }

                            @Override
                            public void CancelClick() {
                            }
                        });
                        break;
                }
                break;
        }
    }


    /**
     * 拼接当前订单下所有商品订单的id，以逗号分隔
     *
     * @return 商品订单ID
     */
    private String getItemOrderIds() {
        // Builds the id list with a trailing comma and then cuts off the last character: ids 11
        // and 12 give "11,12," and then "11,12".
        String ids = "";
        for (int i = 0; i < detailList.get(0).getItemOrdersRenderData().size(); i++) {
            ids += detailList.get(0).getItemOrdersRenderData().get(i).getId() + ",";
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * 获取当前订单的userOrderId
     *
     * @return 订单ID
     */
    private int getUserOrderId() {
        // Taken from the first item of the first group; the delete, cancel and pay actions all use
        // it.
        return detailList.get(0).getItemOrdersRenderData().get(0).getUserOrderId();
    }

    /**
     * 判断退款申请是否全部完成
     *
     * @return 是否退款完成
     */
    public boolean isRefundFinish() {
        // A null refund application, or one whose status is not 0, counts as finished. The first
        // application still at status 0 returns false.
        for (int i = 0; i < detailList.get(0).getItemOrdersRenderData().size(); i++) {
            if (detailList.get(0).getItemOrdersRenderData().get(i).getItemOrderRefundApplication() != null) {//有退款申请（正在申请中）
                if (detailList.get(0).getItemOrdersRenderData().get(i).getItemOrderRefundApplication().getStatus() == 0) {//有某一个还没完成  return false
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * ========================订单   管理接口==========================
     */
    private void deleteOrder(int userOrderId) {
        // The id is sent as a string. On failure nothing is shown and the screen stays open.
        RetrofitRequest<?> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).hideOrder(userOrderId + ""));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("删除成功");
                    finish();
                }
            }
        });
    }

    private void sureReceive(String itemOrderIds) {
        // The server receives the comma-joined ids under the key "itemOrderIds".
        HashMap<String, String> map = new HashMap<>();
        map.put("itemOrderIds", itemOrderIds);
        Log.i("ElvoTra", "sureReceive: " + itemOrderIds);
        RetrofitRequest<?> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).orderReceive(map));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("收货成功");
                    finish();
                } else {
                    // On failure the server's message text in msg.data is shown as the toast.
                    showTips(msg.data);
                }

            }
        });
    }

    private void cancelOrder(int userOrderId) {
        // Same pattern as deleteOrder: the id goes as a string, and the screen closes only on
        // success.
        RetrofitRequest<?> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelOrder(userOrderId + ""));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("取消成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Lets PayHelper release what it set up in onCreate before the activity itself is torn
        // down.
        payHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions together with this activity as its callbacks
        // object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When permissions are refused, this passes the rationale text and the settings/cancel
        // labels so the user can be sent to the app settings.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code pairs with its own result code: REFUND_REQUEST_CODE/REFUND_RESULT_CODE for
        // refund, COMPACT_REQUEST_CODE/COMPACT_RESULT_CODE for upload, and
        // COMPACT_HISTORY_REQUEST_CODE/COMPACT_HISTORY_RESULT_CODE for viewing. Any other result,
        // such as a plain cancel, changes nothing. data must be non-null whenever a matching pair
        // arrives.
        if (requestCode == StateCodeConfig.REFUND_REQUEST_CODE && resultCode == StateCodeConfig.REFUND_RESULT_CODE) {
            // Positions come back as strings from RefundSellerActivity and are parsed into the
            // adapter's group and child indexes.
            String groupPosition = data.getStringExtra("groupPosition");
            String childPosition = data.getStringExtra("childPosition");
            orderDetailAdapter.changeRefundStatus(Integer.parseInt(groupPosition), Integer.parseInt(childPosition));
        } else if (requestCode == StateCodeConfig.COMPACT_REQUEST_CODE && resultCode == StateCodeConfig.COMPACT_RESULT_CODE) {
            String url = data.getStringExtra("contractUrl");
            String contractHistory = data.getStringExtra("contractHistory");
            // The URL and the history are applied independently, and an empty value leaves the
            // adapter's entry unchanged. Both target the row saved in the contract fields.
            if (!TextUtils.isEmpty(url)) {
                orderDetailAdapter.setContractUrl(mgroupPosition, mchildPosition, url);
            }
            if (!TextUtils.isEmpty(contractHistory)) {
                orderDetailAdapter.setContractHistory(mgroupPosition, mchildPosition, contractHistory);
            }
        } else if (requestCode == StateCodeConfig.COMPACT_HISTORY_REQUEST_CODE && resultCode == StateCodeConfig.COMPACT_HISTORY_RESULT_CODE) {
            // Viewing can return an updated history, which is stored on the row saved when "查看合同"
            // was tapped.
            String contractHistory = data.getStringExtra("contractHistory");
            if (!TextUtils.isEmpty(contractHistory)) {
                orderDetailAdapter.setContractHistory(mgroupPosition, mchildPosition, contractHistory);
            }
        }
        // Called after this screen's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
